/*
 * Drives MainActivity under Robolectric with the helpers of ParkingTestBase. Each test opens the
 * home screen, clicks views by id, then checks which activity intent was started, what text shows,
 * or which dialog or toast appeared. Version-check tests start a ParkingServer answering with a
 * given version. They poll with waitFor until the activity's private mUpdateBean field, read by
 * reflection, is set, then advance the main looper clock before looking for the update dialog.
 * Login state lives in static ApiConstants fields, which the base class resets before every test,
 * so a test that sets them affects only itself.
 */
package com.bratevia.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bratevia.parking.api.ApiConstants;
import com.bratevia.parking.mapview.MapActivity;
import com.bratevia.parking.ui.activity.ComplaintActivity;
import com.bratevia.parking.ui.activity.DiscountActivity;
import com.bratevia.parking.ui.activity.ExchangeActivity;
import com.bratevia.parking.ui.activity.InformationActivity;
import com.bratevia.parking.ui.activity.LoginActivity;
import com.bratevia.parking.ui.activity.MainActivity;
import com.bratevia.parking.ui.activity.MessageActivity;
import com.bratevia.parking.ui.activity.MoneyActivity;
import com.bratevia.parking.ui.activity.PaymentActivity;
import com.bratevia.parking.ui.activity.RecordActivity;
import com.bratevia.parking.ui.activity.SettingActivity;
import com.bratevia.parking.ui.activity.SimpleCaptureActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends ParkingTestBase {

    /**
     * Ids that need a logged-in user, paired by index with LOGGED_SCREENS. Entry i must open
     * LoginActivity when logged out and screen i when logged in; for example, index 0,
     * main_pay_rl, pairs with PaymentActivity. Both arrays must keep the same length and order.
     */
    private static final int[] LOGGED_ENTRIES = {R.id.main_pay_rl, R.id.main_scanning_ll,
            R.id.main_discount_ll, R.id.left_photo_iv, R.id.left_fragment_menu0_rl,
            R.id.left_fragment_menu1_rl, R.id.left_fragment_menu2_rl, R.id.left_fragment_menu3_rl,
            R.id.left_fragment_setting_rl, R.id.topButton3};
    private static final Class<?>[] LOGGED_SCREENS = {PaymentActivity.class,
            SimpleCaptureActivity.class, DiscountActivity.class, InformationActivity.class,
            MoneyActivity.class, RecordActivity.class, ExchangeActivity.class,
            ComplaintActivity.class, SettingActivity.class, MessageActivity.class};

    @Test
    public void startShowsHomeWithTickerMovingOn() {
        MainActivity main = open(MainActivity.class);
        assertEquals("停栖", ((TextView) main.findViewById(R.id.topTv)).getText().toString());
        DrawerLayout drawer = main.findViewById(R.id.drawerlayout);
        assertFalse(drawer.isDrawerOpen(main.findViewById(R.id.left)));
        TextView ticker = main.findViewById(R.id.ad_textview);
        assertEquals("新闻  以用户需求为导向塑造差异化竞争力", ticker.getText().toString());
        // idleFor moves the paused main looper's clock 5 s ahead, which runs the ticker's
        // scheduled switch to its next headline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals("新闻  从智能停车到 车生活 闭环服务", ticker.getText().toString());
    }

    @Test
    public void newerVersionOffersUpdateThatDownloads() throws Exception {
        // The server answers with version "2", which the test expects the app to treat as newer
        // than its own; sameVersionShowsNoDialog uses "1" and expects no dialog.
        startServer("2");
        MainActivity main = open(MainActivity.class);
        Dialog dialog = waitForUpdateDialog(main);
        // A non-cancelable dialog cannot be dismissed with back, so the user has to press yes or
        // no.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.btn_update_yes).performClick();
        assertFalse(dialog.isShowing());
        DownloadManager manager = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // downloadId is private in MainActivity; its value finds the request enqueued on the
        // shadow DownloadManager, whose URI must be the apk URL that startServer gave the server.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest((Long) field(main, "downloadId")));
        assertEquals("http://127.0.0.1/jhzhtc.apk", request.getUri().toString());
        assertTrue(request.getDestination().getPath().endsWith("/jhzhtc.apk"));
    }

    @Test
    public void updateLaterClosesTheDialog() throws Exception {
        startServer("2");
        Dialog dialog = waitForUpdateDialog(open(MainActivity.class));
        dialog.findViewById(R.id.btn_update_no).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sameVersionShowsNoDialog() throws Exception {
        startServer("1");
        MainActivity main = open(MainActivity.class);
        waitFor(() -> versionAnswered(main));
        // This waits 3 s of looper time, longer than the 2.5 s waitForUpdateDialog allows, so a
        // dialog that would appear late is still caught before asserting that none exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unreachableServerToasts() throws Exception {
        // No startServer here, so ApiConstants.SERVER keeps the parking.server property set in
        // logOut. The request is expected to fail, and waitForToast keeps idling the looper until
        // the failure callback shows the toast.
        open(MainActivity.class);
        waitForToast("网络无法连接");
    }

    @Test
    public void withoutLogInDrawerAndParkingWork() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.topButton1);
        // the drawer slides in as it is drawn, and Robolectric draws nothing by itself
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms add up to about one second of animation, each followed by a draw of
        // the decor view so the drawer's slide advances; without enough frames isDrawerOpen could
        // still be false.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.getWindow().getDecorView().draw(canvas);
        }
        DrawerLayout drawer = main.findViewById(R.id.drawerlayout);
        assertTrue(drawer.isDrawerOpen(main.findViewById(R.id.left)));
        // The parking entry needs no login and starts MapActivity directly.
        click(main, R.id.main_parking_rl);
        started(main, MapActivity.class);
        View menu4 = main.findViewById(R.id.left_fragment_menu4_rl);
        // Clicking menu4 disables the view; the test only checks that it ends up disabled.
        menu4.performClick();
        assertFalse(menu4.isEnabled());
    }

    @Test
    public void loggedOutEntriesAskForLogIn() {
        MainActivity main = open(MainActivity.class);
        // started() consumes the next started intent, so each click is checked against exactly one
        // LoginActivity intent, in order.
        for (int entry : LOGGED_ENTRIES) {
            click(main, entry);
            started(main, LoginActivity.class);
        }
    }

    @Test
    public void loggedInEntriesOpenTheirScreens() {
        // The static login fields are set before open, so MainActivity is built logged in: the
        // phone shows in name_tv and both name labels are hidden.
        ApiConstants.LOGIN = true;
        ApiConstants.PHONE = "13800138000";
        MainActivity main = open(MainActivity.class);
        assertEquals("13800138000", ((TextView) main.findViewById(R.id.name_tv)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.left_name_tv).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.right_name_tv).getVisibility());
        for (int i = 0; i < LOGGED_ENTRIES.length; i++) {
            click(main, LOGGED_ENTRIES[i]);
            started(main, LOGGED_SCREENS[i]);
        }
    }

    @Test
    public void logInFromAnEntryHoldsBackHome() throws Exception {
        startServer("1");
        // register goes through RegisterActivity against the server started just above, reading
        // the SMS code from the log.
        register("13912345678", "secret1");
        // Built by hand rather than with open(), so the test controls its lifecycle; it is not in
        // the base class's list, which is why it is destroyed explicitly at the end.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        click(main, R.id.main_pay_rl);
        // Pausing and stopping home mimics it being covered by LoginActivity; restart and resume
        // later bring it back, and the next assertion shows the new phone once it has resumed.
        home.pause().stop();
        // openNext opens LoginActivity from the intent that the logged-out click on main_pay_rl
        // started.
        LoginActivity login = openNext(main, LoginActivity.class);
        logIn(login, "13912345678", "secret1");
        // Logging in goes over the network; waitFor idles the looper until LoginActivity finishes
        // itself.
        waitFor(login::isFinishing);
        home.restart().resume();
        assertEquals("13912345678", ((TextView) main.findViewById(R.id.name_tv)).getText().toString());
        click(main, R.id.main_pay_rl);
        started(main, PaymentActivity.class);
        home.pause().stop().destroy();
    }

    @Test
    public void firstBackAsksForASecond() {
        MainActivity main = open(MainActivity.class);
        // A single back press only shows the prompt toast and leaves the activity running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出停栖", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    /**
     * A missing field name or a failed access becomes an AssertionError, so the test fails instead
     * of the caller having to handle a checked exception.
     */
    private static Object field(MainActivity main, String name) {
        try {
            Field field = MainActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(main);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The version check's answer has been read. */
    private static boolean versionAnswered(MainActivity main) {
        // This stays false if the answer is never assigned, in which case waitFor fails with
        // "timed out" after 10 s.
        return field(main, "mUpdateBean") != null;
    }

    private Dialog waitForUpdateDialog(MainActivity main) throws InterruptedException {
        waitFor(() -> versionAnswered(main));
        // 2.5 s of looper time after the answer lets a delayed dialog appear; if none was shown,
        // getLatestDialog returns null and the isShowing call fails the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
