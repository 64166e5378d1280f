/*
 * Runs the login screen: it binds its views, labels the top bar, wires the clicks and creates a
 * LoginPresenter with itself as the LoginView. Tapping login with a non-empty account and password
 * saves both to preferences, with the password hashed. It then calls the presenter's login and
 * shows a progress dialog. The LoginView callbacks success and error both close that dialog.
 * success also stores the user and cookie in ApiConstants and opens MainActivity.
 */
package com.bratevia.parking.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratevia.parking.R;
import com.bratevia.parking.api.ApiConstants;
import com.bratevia.parking.ui.presenter.LoginPresenter;
import com.bratevia.parking.ui.view.LoginView;
import com.bratevia.parking.utils.LogUtils;
import com.bratevia.parking.utils.MD5Util;
import com.bratevia.parking.utils.SpUtil;
import com.bratevia.parking.utils.ToastUtil;
import com.bratevia.parking.utils.ToolUtils;
import com.bratevia.parking.view.LoadingDialog;

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginView {

    @BindView(R.id.topButton1)
    ImageView mTopButton1;
    @BindView(R.id.topTv)
    TextView mTopTv;
    @BindView(R.id.topButton2)
    TextView mTopButton2;
    @BindView(R.id.topButton3)
    ImageView mTopButton3;
    @BindView(R.id.edt_login_number)
    EditText mEdtLoginNumber;
    @BindView(R.id.edt_login_pwd)
    EditText mEdtLoginPwd;
    @BindView(R.id.tx_forget_password)
    TextView mTxForgetPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    private LoginPresenter mLoginPresenter;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        init();
        initState();
    }

    private void initState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            LinearLayout linear_bar = findViewById(R.id.ll_bar);
            linear_bar.setVisibility(View.VISIBLE);
            int statusHeight = ToolUtils.getStatusHeight(getApplicationContext());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linear_bar.getLayoutParams();
            params.height = statusHeight;
            linear_bar.setLayoutParams(params);
        }
    }

    private void init() {
        mTopTv.setText("登陆");
        mTopButton1.setImageResource(R.drawable.back);
        mTopButton2.setText("注册");
        mTopButton1.setOnClickListener(this);
        mTopButton2.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
        mTxForgetPassword.setOnClickListener(this);
        mLoginPresenter = new LoginPresenter(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topButton1:
                finish();
                break;
            case R.id.topButton2:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.btn_login:
                // Both fields are trimmed before the check, so input made only of spaces counts as
                // empty. For example, "  " becomes "" and the toast is shown instead of a login.
                if (!TextUtils.isEmpty(mEdtLoginNumber.getText().toString().trim()) && !TextUtils.isEmpty(mEdtLoginPwd.getText().toString().trim())) {
                    SpUtil.put(getApplicationContext(),"user",mEdtLoginNumber.getText().toString().trim());
                    // The value stored under "pass" is the MD5Util.encrypt result of the trimmed
                    // text, the same value getPassword returns, never the raw text.
                    SpUtil.put(getApplicationContext(),"pass",MD5Util.encrypt(mEdtLoginPwd.getText().toString().trim()));
                    mLoginPresenter.login();
                    // The dialog is built right after login() is called. Every branch of error
                    // cancels it, and so does success.
                    buildProgressDialog("正在登陆");
                } else {
                    ToastUtil.showShort(getApplicationContext(), "账号和密码不能为空");
                }
                break;
            case R.id.tx_forget_password:
                startActivity(new Intent(this,GetPasswordActivity.class));
                break;
        }
    }

    @Override
    public String getName() {
        return mEdtLoginNumber.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        // The hash is recomputed from the current field text on each call. It matches the value
        // saved under "pass" only while the field is unchanged.
        return MD5Util.encrypt(mEdtLoginPwd.getText().toString().trim());
    }

    @Override
    public String getType() {
        // The constant "0" is returned as the type for every login from this screen.
        return "0";
    }

    @Override
    public String getCookie() {
        // This is always null here; a cookie only arrives as an argument to success.
        return null;
    }

    @Override
    public void error(String result) {
        // Prefixing "" turns a null result into the string "null", so the switch falls to default
        // instead of throwing. For example, "104" matches its own case, while null or "105" reach
        // default.
        switch (""+result){
            // Unlike the other cases, "100" only logs and shows the user no message.
            case "100":
                cancelProgressDialog();
                LogUtils.i("TAG","登陆界面协议不对");
                break;
            case "102":
                cancelProgressDialog();
                ToastUtil.showShort(getApplicationContext(),"账号或者密码不正确请重新输入");
                break;
            case "103":
                //系统异常
                cancelProgressDialog();
                ToastUtil.showShort(getApplicationContext(),"系统异常");
                break;
            case "104":
                //登录频繁
                cancelProgressDialog();
                ToastUtil.showShort(getApplicationContext(),"登陆频繁,请稍后再次登陆");
                break;
            case "106":
                //登录账号不存在
                cancelProgressDialog();
                ToastUtil.showShort(getApplicationContext(),"登陆账号不存在");
                break;
            case "107":
                //账户异常
                cancelProgressDialog();
                ToastUtil.showShort(getApplicationContext(),"账户异常");
                break;
            default:
                //未知错误
                cancelProgressDialog();
                ToastUtil.showShort(getApplicationContext(),"服务器维护中");
                break;
        }
    }

    @Override
    public void success(String userName, String cookie) {
        // finish() only marks the activity to close and does not stop this method. The lines after
        // it still run: the dialog is cancelled, the static login state is set and MainActivity is
        // started.
        finish();
        cancelProgressDialog();
        // These statics are shared across the app. LOGIN becomes true, PHONE holds the userName
        // passed in and COOKIE holds the cookie passed in.
        ApiConstants.LOGIN = true;
        ApiConstants.PHONE =userName;
        ApiConstants.COOKIE = cookie;
        startActivity(new Intent(this, MainActivity.class));
    }
}
