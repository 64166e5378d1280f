package com.bratevia.parking.ui.activity;

/**
 * Points exchange: the title bar only.
 */
public class ExchangeActivity extends TitleActivity {

    public ExchangeActivity() {
        super("积分兑换");
    }
}
