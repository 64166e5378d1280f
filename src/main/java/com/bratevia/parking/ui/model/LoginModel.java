/*
 * Declares a login call taking a token, phone and password, answered through an OnLoginListener.
 */
package com.bratevia.parking.ui.model;

public interface LoginModel {
    // 登录接口
    void login(String tokenid, String phone, String password,
               OnLoginListener listener);

}
