/*
 * Runs sign-up in two stages. First the phone number and SMS code are checked through SMSSDK. Only
 * after the SDK reports that the code was verified does LoginPresenter submit the account. initSDK
 * registers an EventHandler that repacks each SDK callback into a Message and sends it to a
 * Handler with this activity as its callback, so the result is handled in handleMessage on the
 * main thread. handleMessage branches on the event, or shows the SDK's JSON error detail on
 * failure. The presenter reads the form back through the LoginView getters and reports through
 * error or success.
 */
package com.bratevia.parking.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.utils.SMSLog;

import com.bratevia.parking.R;
import com.bratevia.parking.ui.presenter.LoginPresenter;
import com.bratevia.parking.ui.view.LoginView;
import com.bratevia.parking.utils.LogUtils;
import com.bratevia.parking.utils.MD5Util;
import com.bratevia.parking.utils.ToastUtil;
import com.bratevia.parking.utils.ToolUtils;
import com.bratevia.parking.view.CountDownTimers;

import org.json.JSONObject;

/**
 * Handler.Callback lets SMS SDK events arrive in handleMessage. LoginView lets LoginPresenter read
 * the phone and hashed password and report its outcome back here.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, LoginView {

    @BindView(R.id.topButton1)
    ImageView mTopButton1;
    @BindView(R.id.topTv)
    TextView mTopTv;
    @BindView(R.id.topButton2)
    TextView mTopButton2;
    @BindView(R.id.topButton3)
    ImageView mTopButton3;
    @BindView(R.id.edt_register_phone)
    EditText mEdtRegisterPhone;
    @BindView(R.id.edt_register_pws)
    EditText mEdtRegisterPws;
    @BindView(R.id.edt_register_code)
    EditText mEdtRegisterCode;
    @BindView(R.id.tv_register_getcode)
    TextView mTvRegisterGetcode;
    @BindView(R.id.cb_protocol)
    CheckBox mCbProtocol;
    @BindView(R.id.btn_register_commit)
    Button mBtnRegisterCommit;
    /**
     * Created in init with this view. It is used only after handleMessage sees that the code was
     * verified.
     */
    private LoginPresenter mLoginPresenter;
    /**
     * Kept in a field so that onDestroy unregisters the same instance that initSDK registered.
     */
    private EventHandler eventHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come after setContentView so the ids exist, and before init, which
        // dereferences the bound views straight away.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mTopButton1.setImageResource(R.drawable.back);
        mTopTv.setText("注册");
        mTopButton1.setOnClickListener(this);
        mTopButton2.setOnClickListener(this);
        mTvRegisterGetcode.setOnClickListener(this);
        mBtnRegisterCommit.setOnClickListener(this);
        mLoginPresenter = new LoginPresenter(this);
        initSDK();
    }

    @Override
    public void onClick(View v) {
        // topButton2 is given this listener in init, but no case matches its id, so clicks on it
        // fall through with no effect.
        switch (v.getId()) {
            // 获取验证码
            case R.id.tv_register_getcode:
                getcode();
                break;
            // 注册
            case R.id.btn_register_commit:
                commit();
                break;
            case R.id.topButton1:
                finish();
                break;
        }
    }

    private void commit() {
        // Every field is trimmed, so input made only of spaces counts as empty in the check below.
        String phone = mEdtRegisterPhone.getText().toString().trim();
        String password = mEdtRegisterPws.getText().toString().trim();
        String code = mEdtRegisterCode.getText().toString().trim();

        // This does not register the account. It only submits the code for the fixed country code
        // "86". Registration follows in handleMessage once EVENT_SUBMIT_VERIFICATION_CODE
        // completes.
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(phone)) {
            // 提交验证码，其中的code表示验证码，如“1357”
            SMSSDK.submitVerificationCode("86", phone, code);
        } else {
            ToastUtil.showShort(getApplicationContext(), "手机|密码|验证码不能为空");
        }
    }

    public void getcode() {
        String phone = mEdtRegisterPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                            ToastUtil.showShort(getApplicationContext(), "电话号码不能为空");
                        } else {
                            // The empty check runs first, so isMobileNO only ever sees a
                            // non-empty, trimmed number.
                            boolean mobileNO = ToolUtils.isMobileNO(phone);
                            if (mobileNO) {
                                        //  获取验证码，60s只能获取一次验证码
                                        SMSSDK.getVerificationCode("86", phone);
                                        // The timer is given the get-code text view, a 60000 ms
                                        // span and a 1000 ms step, which makes 60 one-second
                                        // ticks.
                                        CountDownTimers countDownTimer = new CountDownTimers(mTvRegisterGetcode, 60000, 1000);
                                        countDownTimer.start();
                                        // The dialog stays up until handleMessage cancels it,
                                        // either when the get-code event succeeds or when any
                                        // event fails.
                                        buildProgressDialog("正在加载中");
                                    } else {
                                        ToastUtil.showShort(getApplicationContext(), "请输入正确手机号码");
                                    }
                        }
    }

    /**
     * 注册短信回调，
     * 若提交验证码成功，在afterEvent会回调到验证成功的事件里，
     * ---用以标示短信验证码验证成功！---
     */
    private void initSDK() {
        try {
            // 操作对应的handler
            final Handler handler = new Handler(this);
            //创建EventHandler对象
            eventHandler = new EventHandler() {
                    // The Handler was created on the main thread inside onCreate, so posting to it
                    // moves each SDK result onto the main Looper, where views may be touched.
                    public void afterEvent(int event, int result, Object data) {
                                // Event, result and data go into arg1, arg2 and obj, and
                                // handleMessage reads them back from those same slots.
                                Message msg = new Message();
                                msg.arg1 = event;
                                msg.arg2 = result;
                                msg.obj = data;
                                handler.sendMessage(msg);
                            }
            };
            SMSSDK.registerEventHandler(eventHandler); //注册短信回调
        } catch (Exception e) {
                    e.printStackTrace();
                }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The instance unregistered here is the field that initSDK set.
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        int event = msg.arg1;
        int result = msg.arg2;
        Object data = msg.obj;
        // Only RESULT_COMPLETE counts as success. Any other result is treated as an error whose
        // data is a Throwable.
        if (result == SMSSDK.RESULT_COMPLETE) {
            Log.i("test","======================回调完成=========================");
            //回调完成
            if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                //提交验证码成功,如果验证成功就提交帐号平台的服务器
                Log.i("test","======================请求=========================");
                // The account is submitted only after the SDK has confirmed the code. The
                // presenter then calls back into getName, getPassword and getType.
                mLoginPresenter.login();
                // This dialog is dismissed by error or success, whichever the presenter calls.
                buildProgressDialog("正在提交注册");
            } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                // This event closes the "正在加载中" dialog that getcode opened.
                Log.i("test","======================获取验证码成功=========================");
                //获取验证码成功
                cancelProgressDialog();
            } else if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {
                //返回支持发送验证码的国家列表
                Log.i("test","======================国家列表=========================");
            }
        } else {
            //做错误提示
            cancelProgressDialog();
            // The Throwable's message is parsed as a JSON object holding "detail" and "status". A
            // failed cast or parse lands in the catch, which only logs through SMSLog and shows no
            // toast.
            try {
                Log.i("test","======================((Throwable) data).printStackTrace();=========================");
                ((Throwable) data).printStackTrace();
                Throwable throwable = (Throwable) data;
                JSONObject object = new JSONObject(throwable.getMessage());
                String des = object.optString("detail");//错误描述
                int status = object.optInt("status");//错误代码
                // If detail is empty, no toast is shown and control reaches the final return
                // false.
                if (!TextUtils.isEmpty(des)) {
                    Log.i("test","======================if (!TextUtils.isEmpty(des)) {=========================");
                    ToastUtil.showShort(getApplicationContext(), des);
                    return false;
                }
            } catch (Exception e) {
                        SMSLog.getInstance().w(e);
                    }
        }
        // Returning false tells the Handler the message was not consumed. The plain Handler built
        // in initSDK adds nothing of its own for it.
        return false;
    }

    @Override
    public String getName() {
        // The trimmed phone number serves as the account name sent by the presenter.
        return mEdtRegisterPhone.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        // The trimmed password is hashed with MD5Util, so the presenter never receives the plain
        // text.
        return MD5Util.encrypt(mEdtRegisterPws.getText().toString().trim());
    }
    @Override
    public String getType() {
        // Type "1" marks this request as registration. SetpasswordActivity uses the same presenter
        // with "2".
        return "1";
    }

    @Override
    public String getCookie() {
        // Registration sends no cookie.
        return null;
    }
    @Override
    public void error(String result) {
        // Concatenating with "" turns a null result into "null", so the switch never throws on
        // null and that case lands in default. Every branch cancels the progress dialog.
        switch ("" + result) {
            case "100":
                cancelProgressDialog();
                LogUtils.i("TAG", "登陆界面协议不对");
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
        // finish only schedules the close, so cancelProgressDialog still runs on the live
        // activity. userName and cookie are not used.
        finish();
        cancelProgressDialog();
    }
}
