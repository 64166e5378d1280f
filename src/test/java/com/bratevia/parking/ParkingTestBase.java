package com.bratevia.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.bratevia.parking.api.ApiConstants;
import com.bratevia.parking.ui.activity.LoginActivity;
import com.bratevia.parking.ui.activity.RegisterActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import parking.ParkingServer;

/**
 * Screens are started from their intents as the app starts them, against a stand-in server of
 * their own when they talk to one; every screen that a test opened is destroyed after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ParkingTestBase {

    protected ParkingServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void logOut() {
        ApiConstants.LOGIN = false;
        ApiConstants.PHONE = null;
        ApiConstants.COOKIE = null;
        ApiConstants.SERVER = System.getProperty("parking.server");
    }

    @After
    public void closeAll() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
    }

    protected void startServer(String version) throws IOException {
        server = new ParkingServer(0, version, "http://127.0.0.1/jhzhtc.apk");
        ApiConstants.SERVER = "http://127.0.0.1:" + server.getPort();
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, null);
    }

    /** Destroys a screen that finished, as Android does. */
    protected void close(Activity screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                controller.pause().stop().destroy();
                opened.remove(controller);
                return;
            }
        }
    }

    /** The intent of the screen that from started last, which must be of the class expected. */
    protected static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected <T extends Activity> T openNext(Activity from, Class<T> expected) {
        return open(expected, started(from, expected));
    }

    /** Runs the main looper until the condition holds, while answers come over the network. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers through the register screen, as from the log-in screen's 注册. */
    protected void register(String phone, String password) throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        fillRegistration(register, phone, password);
        waitFor(register::isFinishing);
        close(register);
    }

    protected void fillRegistration(RegisterActivity register, String phone, String password) {
        type(register, R.id.edt_register_phone, phone);
        type(register, R.id.edt_register_pws, password);
        click(register, R.id.tv_register_getcode);
        type(register, R.id.edt_register_code, smsCode(phone));
        click(register, R.id.btn_register_commit);
    }

    /** Types the phone and password into the log-in screen and logs in. */
    protected static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.edt_login_number, phone);
        type(login, R.id.edt_login_pwd, password);
        click(login, R.id.btn_login);
    }

    /** The code that the SMS service sent last, as it shows in the log. */
    protected static String smsCode(String phone) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        String last = logs.get(logs.size() - 1).msg;
        assertTrue(last, last.contains(phone));
        return last.substring(last.length() - 4);
    }

    /** The text of the progress dialog shown last. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.tv_loading_msg)).getText().toString();
    }
}
