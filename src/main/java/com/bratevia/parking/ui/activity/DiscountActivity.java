package com.bratevia.parking.ui.activity;

/**
 * Coupons: the title bar only.
 */
public class DiscountActivity extends TitleActivity {

    public DiscountActivity() {
        super("优惠券");
    }
}
