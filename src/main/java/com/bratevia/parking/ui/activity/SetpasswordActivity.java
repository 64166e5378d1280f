/*
 * Resets the password for a phone number that the launching Intent passes under "phone". The user
 * enters the new password twice. If both are non-empty and equal, LoginPresenter is run with type
 * "2" and reads the name, the MD5 password and the type back through the LoginView getters.
 * Results come back through error, which shows a toast for each code, or success, which shows a
 * toast and opens LoginActivity. On API 19 and above, onCreate also makes the status bar
 * translucent and sizes a spacer bar to its height.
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
import com.bratevia.parking.ui.presenter.LoginPresenter;
import com.bratevia.parking.ui.view.LoginView;
import com.bratevia.parking.utils.LogUtils;
import com.bratevia.parking.utils.MD5Util;
import com.bratevia.parking.utils.ToastUtil;
import com.bratevia.parking.utils.ToolUtils;

public class SetpasswordActivity extends BaseActivity implements View.OnClickListener, LoginView {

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
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * 用于请求修改密码
     */
    private LoginPresenter mLoginPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpassword);
        ButterKnife.bind(this);
        init();
        // initState runs after setContentView because it looks up ll_bar in the inflated layout.
        initState();
    }

    private void init() {
        mTopButton1.setImageResource(R.drawable.back);
        mTopTv.setText("找回密码");
        mTopButton1.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mLoginPresenter = new LoginPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topButton1:
                finish();
                break;
            case R.id.btn_submit:
                //确认修改密码
                commit();
                break;
        }
    }

    private void commit() {
        String newPassword = mEdtLoginNumber.getText().toString().trim();
        String password = mEdtLoginPwd.getText().toString().trim();
        // Both entries must be non-empty after trimming. They must then match exactly, so "abc"
        // and " abc " count as equal once trimmed.
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(password)) {
            ToastUtil.showShort(getApplicationContext(), "密码不能为空");
        } else if (newPassword.equals(password)) {
            // Only mEdtLoginPwd is sent, since getPassword reads it, and at this point it equals
            // the first entry.
            mLoginPresenter.login();
            buildProgressDialog("正在重置密码");
        } else {
            ToastUtil.showShort(getApplicationContext(), "输入密码不一致");
        }
    }

    @Override
    public String getName() {
        // getStringExtra returns null when the launcher passed no "phone" extra, and that null is
        // what the presenter receives as the name.
        return getIntent().getStringExtra("phone");
    }

    @Override
    public String getPassword() {
        return MD5Util.encrypt(mEdtLoginPwd.getText().toString().trim());
    }

    @Override
    public String getType() {
        // Type "2" marks a password reset, where RegisterActivity sends "1" through the same
        // presenter.
        return "2";
    }

    @Override
    public String getCookie() {
        return null;
    }

    @Override
    public void error(String result) {
        // Adding "" turns a null result into "null", which reaches default instead of throwing.
        // Every branch dismisses the dialog.
        switch ("" + result) {
            case "100":
                cancelProgressDialog();
                LogUtils.i("TAG", "忘记密码协议不对");
                break;
            case "102":
                cancelProgressDialog();
                ToastUtil.showShort(getApplicationContext(), "账号或者密码不正确请重新输入");
                break;
            case "103":
                //系统异常
                cancelProgressDialog();
                ToastUtil.showShort(getApplicationContext(), "系统异常");
                break;
            case "104":
                //登陆频繁
                cancelProgressDialog();
                ToastUtil.showShort(getApplicationContext(), "登陆频繁,请稍后再次登陆");
                break;
            case "106":
                // 登陆账号不存在
                cancelProgressDialog();
                ToastUtil.showShort(getApplicationContext(), "登陆账号不存在");
                break;
            case "107":
                //账户异常
                cancelProgressDialog();
                ToastUtil.showShort(getApplicationContext(), "账户异常");
                break;
            default:
                //服务器维护中
                cancelProgressDialog();
                ToastUtil.showShort(getApplicationContext(), "服务器维护中");
                break;
        }
    }

    @Override
    public void success(String userName, String cookie) {
        ToastUtil.showShort(getApplicationContext(), "修改成功");
        // This activity is not finished, so it stays on the back stack beneath LoginActivity.
        startActivity(new Intent(this,LoginActivity.class));
        cancelProgressDialog();
    }

    private void initState() {
        // KITKAT is API 19, the first level where FLAG_TRANSLUCENT_STATUS exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//>=4.4
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置linear_bar的高度为系统状态栏的高度
            LinearLayout linear_bar = findViewById(R.id.ll_bar);
            linear_bar.setVisibility(View.VISIBLE);
            int statusHeight = ToolUtils.getStatusHeight(getApplicationContext());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linear_bar.getLayoutParams();
            params.height = statusHeight;
            linear_bar.setLayoutParams(params);
        }
    }
}
