/*
 * Robolectric tests that walk the login, registration and password-reset screens against a server
 * started before each test. They check toasts, loading-dialog text, which screen is started, the
 * session values in ApiConstants and the saved config preferences, using base-class helpers for
 * typing, clicking, reading the sent SMS code and waiting.
 */
package com.bratevia.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.bratevia.parking.api.ApiConstants;
import com.bratevia.parking.ui.activity.GetPasswordActivity;
import com.bratevia.parking.ui.activity.LoginActivity;
import com.bratevia.parking.ui.activity.MainActivity;
import com.bratevia.parking.ui.activity.RegisterActivity;
import com.bratevia.parking.ui.activity.SetpasswordActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends ParkingTestBase {

    private static final String PHONE = "13912345678";

    @Before
    public void server() throws Exception {
        startServer("1");
    }

    @Test
    public void registeredPhoneLogsIn() throws Exception {
        register(PHONE, "secret1");
        LoginActivity login = open(LoginActivity.class);
        logIn(login, PHONE, "secret1");
        assertEquals("正在登陆", dialogText());
        waitFor(login::isFinishing);
        started(login, MainActivity.class);
        assertTrue(ApiConstants.LOGIN);
        assertEquals(PHONE, ApiConstants.PHONE);
        assertFalse(ApiConstants.COOKIE.isEmpty());
        SharedPreferences sp = login.getSharedPreferences("config", Context.MODE_PRIVATE);
        // Credentials persist in the same config file that SpUtil writes; the pass entry is a
        // 32-digit hex string rather than the typed password.
        assertEquals(PHONE, sp.getString("user", null));
        assertEquals("e52d98c459819a11775936d8dfbb7929", sp.getString("pass", null));
    }

    @Test
    public void logInRejectsEmptyUnknownAndWrongPassword() throws Exception {
        // Order matters here. The first attempt comes before registration, so the account is
        // unknown, and the retry only retypes the password because the phone field still holds
        // PHONE.
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.btn_login);
        assertEquals("账号和密码不能为空", ShadowToast.getTextOfLatestToast());
        logIn(login, PHONE, "secret1");
        waitForToast("登陆账号不存在");
        register(PHONE, "secret1");
        type(login, R.id.edt_login_pwd, "secret2");
        click(login, R.id.btn_login);
        waitForToast("账号或者密码不正确请重新输入");
        assertFalse(ApiConstants.LOGIN);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unreachableServerIsUnderMaintenance() throws Exception {
        // With the server stopped, the request cannot connect, and the screen must report this as
        // maintenance rather than as a server result code.
        server.stop();
        logIn(open(LoginActivity.class), PHONE, "secret1");
        waitForToast("服务器维护中");
    }

    @Test
    public void logInScreenLinksAndBack() {
        LoginActivity login = open(LoginActivity.class);
        // topButton2 leads to registration, the forgot-password text to GetPasswordActivity, and
        // topButton1 closes the screen.
        click(login, R.id.topButton2);
        started(login, RegisterActivity.class);
        click(login, R.id.tx_forget_password);
        started(login, GetPasswordActivity.class);
        click(login, R.id.topButton1);
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerCountsDownAndRejectsBadInput() throws Exception {
        // The checks run in this order: empty phone, then a number rejected by isMobileNO because
        // its second digit is 2, then commit with password and code empty.
        RegisterActivity register = open(RegisterActivity.class);
        TextView getcode = register.findViewById(R.id.tv_register_getcode);
        click(register, R.id.tv_register_getcode);
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edt_register_phone, "12345678901");
        click(register, R.id.tv_register_getcode);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        click(register, R.id.btn_register_commit);
        assertEquals("手机|密码|验证码不能为空", ShadowToast.getTextOfLatestToast());

        type(register, R.id.edt_register_phone, PHONE);
        type(register, R.id.edt_register_pws, "secret1");
        click(register, R.id.tv_register_getcode);
        // A valid number starts the countdown. The label is disabled and shows the seconds left,
        // and the loading dialog must have shown its text and already be closed.
        assertFalse(getcode.isEnabled());
        assertTrue(getcode.getText().toString().endsWith("秒后重新获取"));
        assertEquals("正在加载中", dialogText());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        String code = smsCode(PHONE);
        // Picks a code sure to differ from the one sent: 0001 if the sent code is 0000, otherwise
        // 0000.
        type(register, R.id.edt_register_code, code.equals("0000") ? "0001" : "0000");
        click(register, R.id.btn_register_commit);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Advancing the main looper 61 seconds runs the countdown out, so the label must be
        // enabled and show its original text again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(getcode.isEnabled());
        assertEquals("获取验证码", getcode.getText().toString());
    }

    @Test
    public void registeredPhoneCannotRegisterAgain() throws Exception {
        // A second registration of the same phone is refused, and the register screen stays open.
        register(PHONE, "secret1");
        RegisterActivity again = open(RegisterActivity.class);
        fillRegistration(again, PHONE, "secret2");
        waitForToast("账户异常");
        assertFalse(again.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetAndLogsIn() throws Exception {
        // Resets through both screens. The verified phone travels as the phone extra, matching
        // passwords are submitted under the reset dialog text, and logging in with the new
        // password must set LOGIN.
        register(PHONE, "secret1");
        GetPasswordActivity getPassword = open(GetPasswordActivity.class);
        type(getPassword, R.id.edt_getpassword_phone, PHONE);
        click(getPassword, R.id.tv_getpassword_getcode);
        type(getPassword, R.id.edt_getpassword_code, smsCode(PHONE));
        click(getPassword, R.id.btn_getpassword_next);
        SetpasswordActivity setPassword = openNext(getPassword, SetpasswordActivity.class);
        assertEquals(PHONE, setPassword.getIntent().getStringExtra("phone"));
        type(setPassword, R.id.edt_login_number, "secret3");
        type(setPassword, R.id.edt_login_pwd, "secret3");
        click(setPassword, R.id.btn_submit);
        assertEquals("正在重置密码", dialogText());
        waitForToast("修改成功");
        logIn(openNext(setPassword, LoginActivity.class), PHONE, "secret3");
        waitFor(() -> ApiConstants.LOGIN);
        // the closed register screen heard nothing of these codes
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void forgottenPasswordRejectsBadInput() throws Exception {
        // Each rejection is checked in turn, and a wrong code must not move the screen on. The
        // final request is for a phone never registered in this test, so the server answers with
        // the unknown-account toast.
        GetPasswordActivity getPassword = open(GetPasswordActivity.class);
        click(getPassword, R.id.btn_getpassword_next);
        assertEquals("手机|验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(getPassword, R.id.edt_getpassword_phone, PHONE);
        type(getPassword, R.id.edt_getpassword_code, "12345");
        click(getPassword, R.id.btn_getpassword_next);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(getPassword.isFinishing());

        SetpasswordActivity setPassword = open(SetpasswordActivity.class,
                new Intent(getPassword, SetpasswordActivity.class).putExtra("phone", PHONE));
        click(setPassword, R.id.btn_submit);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(setPassword, R.id.edt_login_number, "secret3");
        type(setPassword, R.id.edt_login_pwd, "secret4");
        click(setPassword, R.id.btn_submit);
        assertEquals("输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(setPassword, R.id.edt_login_pwd, "secret3");
        click(setPassword, R.id.btn_submit);
        waitForToast("登陆账号不存在");
    }
}
