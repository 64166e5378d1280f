/*
 * Stand-in for OkGo 2.x's requests: a GET, or a POST of form parameters, sent with okhttp.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builds an okhttp request from the url, the tag and, for a POST, the form, and sends it on one
 * shared client. The outcome is posted to the main thread: the body on a 2xx answer, otherwise an
 * IOException naming the status, or the network error with a null response.
 */
public class BaseRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String mUrl;
    private final FormBody.Builder mForm;
    private Object mTag;

    public BaseRequest(String url, boolean post) {
        mUrl = url;
        mForm = post ? new FormBody.Builder() : null;
    }

    public BaseRequest tag(Object tag) {
        mTag = tag;
        return this;
    }

    // With NO_CACHE, the only mode there is, nothing is cached, so the key is not used.
    public BaseRequest cacheKey(String cacheKey) {
        return this;
    }

    public BaseRequest cacheMode(CacheMode cacheMode) {
        return this;
    }

    // A POST's form field; a null value is left out.
    public BaseRequest params(String key, String value) {
        if (value != null) {
            mForm.add(key, value);
        }
        return this;
    }

    public void execute(final StringCallback callback) {
        Request.Builder request = new Request.Builder().url(mUrl).tag(mTag);
        if (mForm != null) {
            request.post(mForm.build());
        }
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String body = response.body().string();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            callback.onSuccess(body, call, response);
                        } else {
                            callback.onError(call, response, new IOException("HTTP " + response.code()));
                        }
                    }
                });
            }
        });
    }
}
