package com.bratevia.parking.view;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a label, which stays disabled until the time is up and then gets its words back.
 */
public class CountDownTimers extends CountDownTimer {

    private final TextView mTextView;
    private final CharSequence mText;

    public CountDownTimers(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        mTextView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText(mText);
        mTextView.setEnabled(true);
    }
}
