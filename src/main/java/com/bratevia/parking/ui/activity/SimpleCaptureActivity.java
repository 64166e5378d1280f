package com.bratevia.parking.ui.activity;

/**
 * Scan: the title bar only; the camera and the code scanner are not part of this app.
 */
public class SimpleCaptureActivity extends TitleActivity {

    public SimpleCaptureActivity() {
        super("扫一扫");
    }
}
