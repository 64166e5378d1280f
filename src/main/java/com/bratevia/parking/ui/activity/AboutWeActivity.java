package com.bratevia.parking.ui.activity;

/**
 * About us: the title bar only.
 */
public class AboutWeActivity extends TitleActivity {

    public AboutWeActivity() {
        super("关于我们");
    }
}
