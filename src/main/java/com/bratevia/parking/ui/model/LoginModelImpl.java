package com.bratevia.parking.ui.model;

import com.bratevia.parking.api.ApiConstants;
import com.lzy.okgo.OkGo;

/**
 * Sends an account request of one type ("0" log in, "1" register, "2" reset the password) to the
 * parking server; the password goes as its MD5.
 */
public class LoginModelImpl implements LoginModel {

    private final String mType;

    public LoginModelImpl(String type) {
        mType = type;
    }

    @Override
    public void login(String tokenid, String phone, String password, OnLoginListener listener) {
        OkGo.post(ApiConstants.SERVER + "/login")
                .tag(this)
                .params("type", mType)
                .params("tokenid", tokenid)
                .params("phone", phone)
                .params("password", password)
                .execute(new ResultCallback(listener));
    }
}
