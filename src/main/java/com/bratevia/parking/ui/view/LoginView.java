package com.bratevia.parking.ui.view;

/**
 * A screen that sends an account request: log in, register or reset the password.
 */
public interface LoginView {
    String getName();

    // 密码的 MD5
    String getPassword();

    // "0" 登陆, "1" 注册, "2" 重置密码
    String getType();

    String getCookie();

    void error(String result);

    void success(String userName, String cookie);
}
