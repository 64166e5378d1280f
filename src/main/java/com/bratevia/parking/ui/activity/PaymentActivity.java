package com.bratevia.parking.ui.activity;

/**
 * Payment: the title bar only; the payment service is not part of this app.
 */
public class PaymentActivity extends TitleActivity {

    public PaymentActivity() {
        super("缴费");
    }
}
