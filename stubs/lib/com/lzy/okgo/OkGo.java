/*
 * Stand-in for the OkGo 2.x HTTP library (com.lzy.okgo), which no registry here serves: only the
 * calls that the app makes, done over okhttp, with the answer handed to the callback on the main
 * thread.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.BaseRequest;

public class OkGo {

    public static BaseRequest get(String url) {
        return new BaseRequest(url, false);
    }

    public static BaseRequest post(String url) {
        return new BaseRequest(url, true);
    }
}
