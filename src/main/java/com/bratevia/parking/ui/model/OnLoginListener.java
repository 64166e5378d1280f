package com.bratevia.parking.ui.model;

/**
 * Callback for login and complaint requests. Success passes two strings, failure passes a message.
 */
public interface OnLoginListener {
    void onSuccess(String s, String data);

    void onFailure(String msg);

}
