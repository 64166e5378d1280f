package com.bratevia.parking.ui.activity;

/**
 * Messages: the title bar only.
 */
public class MessageActivity extends TitleActivity {

    public MessageActivity() {
        super("消息中心");
    }
}
