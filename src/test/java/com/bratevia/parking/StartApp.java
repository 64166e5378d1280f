/*
 * Runs the app's start inside a Robolectric test so it can be watched from the console. It starts
 * a ParkingServer answering with the server.version property (default "1"), points
 * ApiConstants.SERVER at it and launches whatever activity the manifest's launcher intent names.
 * After network answers arrive and the looper advances, it prints the title, the visible texts and
 * the latest toast. It then saves the window as a PNG, and does the same for an update dialog if
 * one is showing. Native graphics and the fixed 360×640 dp qualifier make the saved images real
 * drawings of a fixed size.
 */
package com.bratevia.parking;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratevia.parking.api.ApiConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import parking.ParkingServer;

/**
 * The app's start: `mvn -q test -Dtest=StartApp` (add -Dserver.version=2 for a newer version).
 * Runs the stand-in server, launches the manifest's launcher activity against it, prints what the
 * home screen shows and saves it as target/home.png (and target/update-dialog.png if one shows).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 as in startServer, with the actual port read back through getPort.
        ParkingServer server = new ParkingServer(0, System.getProperty("server.version", "1"),
                "http://127.0.0.1/jhzhtc.apk");
        // The finally block stops the server even when launching or saving throws.
        try {
            ApiConstants.SERVER = "http://127.0.0.1:" + server.getPort();
            System.out.println("server: " + ApiConstants.SERVER + ", version " + System.getProperty("server.version", "1"));
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertNotNull("no launcher activity in the manifest", launch);
            // asSubclass throws ClassCastException if the launcher class is not an Activity.
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("launcher: " + launcher.getName());
            Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

            // For two wall-clock seconds the looper is idled every 50 ms, so answers arriving on
            // network threads get their main-thread callbacks run. Then 3 s of looper time lets
            // delayed work such as the ticker or an update dialog happen.
            long end = System.currentTimeMillis() + 2000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

            System.out.println("title: " + ((TextView) home.findViewById(R.id.topTv)).getText());
            DrawerLayout drawer = home.findViewById(R.id.drawerlayout);
            printTexts(drawer.getChildAt(0));
            System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
            save(home.getWindow().getDecorView(), "target/home.png");

            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("update dialog showing:");
                printTexts(dialog.getWindow().getDecorView());
                save(dialog.getWindow().getDecorView(), "target/update-dialog.png");
            } else {
                System.out.println("no update dialog");
            }
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // Returns as soon as a view is not shown, itself or through a hidden ancestor, so hidden
        // subtrees are skipped entirely.
        if (!view.isShown()) {
            return;
        }
        // Buttons and EditTexts extend TextView, so their non-empty texts print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View view, String path) throws Exception {
        // The bitmap takes the view's laid-out size; a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(path);
        // The path is relative to the working directory, and FileOutputStream fails if its target
        // folder does not exist.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
