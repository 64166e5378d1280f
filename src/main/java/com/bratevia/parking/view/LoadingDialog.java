/*
 * Builds a title-less dialog from dialog_loading, whose text line can be changed before or while
 * it shows.
 */
package com.bratevia.parking.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.bratevia.parking.R;

/**
 * A spinner with a line of text, shown while the app waits.
 */
public class LoadingDialog extends Dialog {

    private final TextView mMsgTv;

    public LoadingDialog(Context context) {
        super(context);
        // This must come before setContentView, since window features cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        mMsgTv = findViewById(R.id.tv_loading_msg);
    }

    public void setMsg(String msg) {
        mMsgTv.setText(msg);
    }

    public void showDialog() {
        show();
    }
}
