/*
 * Callback for a model call's result: success gives a user name and cookie, failure gives a
 * message.
 */
package com.bratevia.parking.ui.model;

public interface OnLoginListener {
    void onSuccess(String userName, String cookie);

    void onFailure(String msg);

}
