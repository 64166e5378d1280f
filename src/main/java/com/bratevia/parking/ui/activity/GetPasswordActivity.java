/*
 * Verifies a phone by SMS before a password reset. The get-code link validates the number, asks
 * SMSSDK for a code, starts a countdown and shows a loading dialog, and the next button submits
 * the typed code. SMSSDK reports both steps through one EventHandler, which reposts them to a
 * main-thread Handler. There handleMessage shows errors, closes the dialog and, once a code is
 * verified, opens SetpasswordActivity with the submitted phone.
 */
package com.bratevia.parking.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.utils.SMSLog;

import com.bratevia.parking.R;
import com.bratevia.parking.utils.ToastUtil;
import com.bratevia.parking.utils.ToolUtils;
import com.bratevia.parking.view.CountDownTimers;

import org.json.JSONObject;

/**
 * Forgotten password: the phone is checked by SMS code, as on registration, and
 * SetpasswordActivity then sets a new password for it.
 */
public class GetPasswordActivity extends TitleActivity implements Handler.Callback {

    private EditText mEdtPhone;
    private EditText mEdtCode;
    private TextView mTvGetcode;
    private EventHandler mEventHandler;
    // 提交验证码时的手机号
    private String mPhone;

    public GetPasswordActivity() {
        super(R.layout.activity_getpassword, "忘记密码");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEdtPhone = findViewById(R.id.edt_getpassword_phone);
        mEdtCode = findViewById(R.id.edt_getpassword_code);
        mTvGetcode = findViewById(R.id.tv_getpassword_getcode);
        mTvGetcode.setOnClickListener(this);
        findViewById(R.id.btn_getpassword_next).setOnClickListener(this);
        // Created on the main thread, so messages posted from SDK callbacks are handled where
        // views and dialogs may be touched.
        final Handler handler = new Handler(this);
        mEventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // Packs the event type into arg1, the result into arg2 and the payload into obj,
                // which handleMessage reads back.
                handler.sendMessage(handler.obtainMessage(0, event, result, data));
            }
        };
        SMSSDK.registerEventHandler(mEventHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the SDK would keep calling this handler after the screen is gone.
        SMSSDK.unregisterEventHandler(mEventHandler);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getpassword_getcode:
                getcode();
                break;
            case R.id.btn_getpassword_next:
                // Saved at submit time, so the extra passed on later is the number the code was
                // checked for, even if the field changes.
                mPhone = mEdtPhone.getText().toString().trim();
                String code = mEdtCode.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone) || TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(getApplicationContext(), "手机|验证码不能为空");
                } else {
                    SMSSDK.submitVerificationCode("86", mPhone, code);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void getcode() {
        String phone = mEdtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(getApplicationContext(), "电话号码不能为空");
        } else if (ToolUtils.isMobileNO(phone)) {
            SMSSDK.getVerificationCode("86", phone);
            // Keeps the label disabled for a minute, counting down in whole seconds, so codes
            // cannot be requested again meanwhile.
            new CountDownTimers(mTvGetcode, 60000, 1000).start();
            buildProgressDialog("正在加载中");
        } else {
            ToastUtil.showShort(getApplicationContext(), "请输入正确手机号码");
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Any non-complete result counts as an error, whichever step failed. The SDK's Throwable
        // message is parsed as JSON and its detail field is shown; a message that is not such JSON
        // is only logged.
        if (msg.arg2 != SMSSDK.RESULT_COMPLETE) {
            cancelProgressDialog();
            try {
                JSONObject object = new JSONObject(((Throwable) msg.obj).getMessage());
                ToastUtil.showShort(getApplicationContext(), object.optString("detail"));
            } catch (Exception e) {
                SMSLog.getInstance().w(e);
            }
        } else if (msg.arg1 == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
            cancelProgressDialog();
        } else if (msg.arg1 == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
            startActivity(new Intent(this, SetpasswordActivity.class).putExtra("phone", mPhone));
            finish();
        }
        return false;
    }
}
