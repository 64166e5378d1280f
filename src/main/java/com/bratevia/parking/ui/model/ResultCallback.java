package com.bratevia.parking.ui.model;

import com.lzy.okgo.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reads the server's answer: result "0" is a success with the phone and the session token, any
 * other result is a failure with that code.
 */
class ResultCallback extends StringCallback {

    private final OnLoginListener mListener;

    ResultCallback(OnLoginListener listener) {
        mListener = listener;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        try {
            JSONObject object = new JSONObject(s);
            String result = object.optString("result");
            if ("0".equals(result)) {
                mListener.onSuccess(object.optString("phone"), object.optString("token"));
            } else {
                mListener.onFailure(result);
            }
        } catch (JSONException e) {
            mListener.onFailure(s);
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        mListener.onFailure(String.valueOf(e));
    }
}
