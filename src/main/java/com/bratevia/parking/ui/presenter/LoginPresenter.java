/*
 * Runs one account request for a LoginView. The model type is read from the view once, in the
 * constructor, while phone, password and token are read each time login runs. The model's answer
 * goes back to the view as success with phone and token, or as error with a result code or
 * message.
 */
package com.bratevia.parking.ui.presenter;

import com.bratevia.parking.ui.model.LoginModel;
import com.bratevia.parking.ui.model.LoginModelImpl;
import com.bratevia.parking.ui.model.OnLoginListener;
import com.bratevia.parking.ui.view.LoginView;

/**
 * Sends the view's account request through LoginModel and hands the answer back to the view.
 */
public class LoginPresenter {

    private final LoginView mLoginView;
    private final LoginModel mLoginModel;

    public LoginPresenter(LoginView loginView) {
        mLoginView = loginView;
        mLoginModel = new LoginModelImpl(loginView.getType());
    }

    public void login() {
        mLoginModel.login(mLoginView.getCookie(), mLoginView.getName(), mLoginView.getPassword(),
                new OnLoginListener() {
                    @Override
                    public void onSuccess(String userName, String cookie) {
                        mLoginView.success(userName, cookie);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mLoginView.error(msg);
                    }
                });
    }
}
