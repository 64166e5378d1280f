/*
 * Opens the app's secondary screens one at a time and checks their title, the clicks each one
 * handles (intents started, toasts, a popup, dialogs) and that the top-left button finishes them.
 * Most tests need no server. The complaint tests start a ParkingServer, register and log in
 * through the app's own screens, and then read what the server recorded in its complaints list.
 * Private helpers at the end read the title bar, click inside dialogs with a looper idle, and run
 * the back-button check.
 */
package com.bratevia.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bratevia.parking.api.ApiConstants;
import com.bratevia.parking.mapview.MapActivity;
import com.bratevia.parking.ui.activity.AboutWeActivity;
import com.bratevia.parking.ui.activity.ComplaintActivity;
import com.bratevia.parking.ui.activity.DiscountActivity;
import com.bratevia.parking.ui.activity.ExchangeActivity;
import com.bratevia.parking.ui.activity.InformationActivity;
import com.bratevia.parking.ui.activity.LoginActivity;
import com.bratevia.parking.ui.activity.MainActivity;
import com.bratevia.parking.ui.activity.MessageActivity;
import com.bratevia.parking.ui.activity.MoneyActivity;
import com.bratevia.parking.ui.activity.PaymentActivity;
import com.bratevia.parking.ui.activity.RechargeActivity;
import com.bratevia.parking.ui.activity.RecordActivity;
import com.bratevia.parking.ui.activity.SettingActivity;
import com.bratevia.parking.ui.activity.SimpleCaptureActivity;
import com.bratevia.parking.utils.PopupWindowUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends ParkingTestBase {

    @Test
    public void informationLogsOut() {
        ApiConstants.LOGIN = true;
        // With LOGIN set, the quit button must clear it and start MainActivity.
        InformationActivity information = open(InformationActivity.class);
        assertEquals("编辑资料", title(information));
        click(information, R.id.btn_quit);
        assertFalse(ApiConstants.LOGIN);
        started(information, MainActivity.class);
        assertBackFinishes(information);
    }

    @Test
    public void walletOpensRechargeAndItsPopup() {
        MoneyActivity money = open(MoneyActivity.class);
        assertEquals("我的钱包", title(money));
        click(money, R.id.money_recharge_rl);
        started(money, RechargeActivity.class);
        click(money, R.id.money_binding_rl);
        assertEquals("功能暂未开通,尽请期待", ShadowToast.getTextOfLatestToast());

        click(money, R.id.money_screen_rl);
        // The popup is not a Dialog, so it is fetched through the application's shadow instead of
        // ShadowDialog.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The expected size is a quarter of the screen each way; a 480 px wide screen, for
        // example, gives a 120 px wide popup.
        assertEquals(PopupWindowUtil.getScreenWidth(money) / 4, popup.getWidth());
        assertEquals(PopupWindowUtil.getScreenHeight(money) / 4, popup.getHeight());
        // Each lay view toasts its own 1-based position: lay1 shows "1", lay3 shows "3".
        int[] laysAndToasts = {R.id.lay1, R.id.lay2, R.id.lay3};
        for (int i = 0; i < 3; i++) {
            popup.getContentView().findViewById(laysAndToasts[i]).performClick();
            assertEquals(String.valueOf(i + 1), ShadowToast.getTextOfLatestToast());
        }
        long now = SystemClock.uptimeMillis();
        // A touch-down at (1, 1) on the content view, with the current uptime as both down and
        // event time, must dismiss the popup.
        popup.getContentView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(popup.isShowing());
        assertBackFinishes(money);
    }

    @Test
    public void rechargeTilesFillTheAmount() {
        RechargeActivity recharge = open(RechargeActivity.class);
        assertEquals("充值", title(recharge));
        // Tiles and amounts are paired by index. Each click must replace the input rather than add
        // to it: after 50, clicking the 100 tile must leave "100", not "150".
        int[] tiles = {R.id.recharge_50_tv, R.id.recharge_100_tv, R.id.recharge_200_tv, R.id.recharge_500_tv};
        String[] amounts = {"50", "100", "200", "500"};
        for (int i = 0; i < tiles.length; i++) {
            click(recharge, tiles[i]);
            assertEquals(amounts[i], ((TextView) recharge.findViewById(R.id.recharge_input_et)).getText().toString());
        }
        assertBackFinishes(recharge);
    }

    @Test
    public void recordsShowTheirList() {
        RecordActivity record = open(RecordActivity.class);
        assertEquals("停车记录", title(record));
        SwipeRefreshLayout refresh = record.findViewById(R.id.record_swiperefreshlayout);
        // Only checks that the recycler sits inside the refresh layout; no rows are checked.
        assertNotNull(refresh.findViewById(R.id.record_recycler));
        assertBackFinishes(record);
    }

    @Test
    public void settingsClearCacheAndCheckUpdate() throws Exception {
        // Exactly 3 × 1024 bytes go into the cache dir before the screen opens, so the size label
        // shown on opening reads "3 K".
        try (FileOutputStream out = new FileOutputStream(new File(
                RuntimeEnvironment.getApplication().getCacheDir(), "page"))) {
            out.write(new byte[3 * 1024]);
        }
        SettingActivity setting = open(SettingActivity.class);
        TextView cache = setting.findViewById(R.id.tv_cache);
        assertEquals("3 K", cache.getText().toString());
        click(setting, R.id.settingactivity_menu1_rl);
        assertEquals("正在清除", dialogText());
        // The files are already gone right after the click, but the label changes to "0 K" and the
        // progress dialog closes only after 2 s of looper time.
        assertEquals(0, setting.getCacheDir().listFiles().length);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0 K", cache.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(setting, R.id.settingactivity_menu2_rl);
        // dialogText reads tv_loading_msg of the latest dialog, so this checks the progress
        // dialog's message rather than a toast.
        assertEquals("已经是最新版本了", dialogText());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(setting, R.id.settingactivity_menu3_rl);
        started(setting, AboutWeActivity.class);
        click(setting, R.id.settingactivity_menu5_rl);
        assertEquals("功能正在维护", ShadowToast.getTextOfLatestToast());
        assertBackFinishes(setting);
    }

    @Test
    public void customerServiceCallsWhenGranted() {
        // CALL_PHONE is granted before opening, so clicking tv_call places the call right away and
        // closes the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        SettingActivity setting = open(SettingActivity.class);
        Dialog dialog = openCallDialog(setting);
        click(dialog, R.id.tv_call);
        Intent call = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void customerServiceDeniedOrCancelled() {
        SettingActivity setting = open(SettingActivity.class);
        Dialog dialog = openCallDialog(setting);
        click(dialog, R.id.tv_call);
        // Without the grant, the click only requests the permission; the test then delivers a
        // denial itself with request code 1.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(setting).getLastRequestedPermission().requestedPermissions[0]);
        setting.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // The denial shows an alert mentioning the phone call, while the call dialog stays open
        // until cancel is clicked.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(alert).getMessage().toString().contains("拨打电话"));
        assertTrue(dialog.isShowing());
        click(dialog, R.id.tv_cancel);
        assertFalse(dialog.isShowing());
        shadowOf(setting).getNextStartedActivity();  // the permission request
        // After skipping that intent none is left, so no call intent was started.
        assertNull(shadowOf(setting).getNextStartedActivity());
    }

    @Test
    public void complaintReachesTheServer() throws Exception {
        startServer("1");
        // Registering and logging in both go to the server, so startServer must come first.
        logIn("13700001111");
        ComplaintActivity complaint = open(ComplaintActivity.class);
        assertEquals("投诉建议", title(complaint));
        click(complaint, R.id.btn_complaint_commit);
        // Empty content is rejected on the screen with a toast before any request is sent.
        assertEquals("投诉内容不能为空", ShadowToast.getTextOfLatestToast());
        type(complaint, R.id.edt_complaint_content, "出口的栏杆抬不起来");
        click(complaint, R.id.btn_complaint_commit);
        waitForToast("投诉成功");
        assertTrue(complaint.isFinishing());
        // The server stores each complaint as phone, colon, space and content, which ties it to
        // the logged-in phone.
        assertEquals("13700001111: 出口的栏杆抬不起来", server.complaints.get(0));
    }

    @Test
    public void complaintWithoutAnIssuedTokenFails() throws Exception {
        startServer("1");
        // A cookie the server never issued: the server refuses, the screen toasts failure and
        // stays open, and nothing is stored.
        ApiConstants.COOKIE = "not-issued";
        ComplaintActivity complaint = open(ComplaintActivity.class);
        type(complaint, R.id.edt_complaint_content, "出口的栏杆抬不起来");
        click(complaint, R.id.btn_complaint_commit);
        waitForToast("投诉失败");
        assertFalse(complaint.isFinishing());
        assertTrue(server.complaints.isEmpty());
    }

    @Test
    public void screensThatOnlyOpenShowTheirTitle() {
        // Screens and titles are paired by index; each screen opened here is destroyed after the
        // test by the base class.
        Class<?>[] screens = {PaymentActivity.class, SimpleCaptureActivity.class, DiscountActivity.class,
                ExchangeActivity.class, MessageActivity.class, MapActivity.class, AboutWeActivity.class};
        String[] titles = {"缴费", "扫一扫", "优惠券", "积分兑换", "消息中心", "停车", "关于我们"};
        for (int i = 0; i < screens.length; i++) {
            // asSubclass narrows Class<?> to match open's Activity bound and throws
            // ClassCastException for an entry that is not an Activity.
            Activity screen = open(screens[i].asSubclass(Activity.class));
            assertEquals(titles[i], title(screen));
            assertBackFinishes(screen);
        }
    }

    /** Registers the phone and logs in through the app's own screens. */
    private void logIn(String phone) throws Exception {
        // The LoginActivity opened here is left to the base class's closeAll; waitFor is needed
        // because LOGIN is set only when the network answer arrives.
        register(phone, "secret1");
        logIn(open(LoginActivity.class), phone, "secret1");
        waitFor(() -> ApiConstants.LOGIN);
    }

    /**
     * The fourth settings entry opens a custom dialog that shows the service number.
     */
    private static Dialog openCallDialog(SettingActivity setting) {
        click(setting, R.id.settingactivity_menu4_rl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("400-000-0000", ((TextView) dialog.findViewById(R.id.tv_phone_number)).getText().toString());
        return dialog;
    }

    private static void click(Dialog dialog, int id) {
        // Idling after the click runs work the click posted before the caller's assertions; this
        // overloads the base class's click for Activity.
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.topTv)).getText().toString();
    }

    /**
     * topButton1 is the shared top-left button on every screen; a click on it must finish the
     * screen.
     */
    private static void assertBackFinishes(Activity screen) {
        click(screen, R.id.topButton1);
        assertTrue(screen.isFinishing());
    }
}
