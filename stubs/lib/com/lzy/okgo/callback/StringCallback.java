/*
 * Stand-in for OkGo 2.x's StringCallback: the body of a successful answer as text, or the error.
 * Both are called on the main thread.
 */
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public abstract void onSuccess(String s, Call call, Response response);

    // response is null when no answer came
    public abstract void onError(Call call, Response response, Exception e);
}
