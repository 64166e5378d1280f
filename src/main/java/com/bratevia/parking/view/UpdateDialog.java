/*
 * Inflates dialog_update without a title and lets the caller label and wire each button. A button
 * click does not close the dialog by itself, so handlers must dismiss it when needed.
 */
package com.bratevia.parking.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.bratevia.parking.R;

/**
 * Tells of a new version, with a yes and a no button whose words and actions the caller sets.
 */
public class UpdateDialog extends Dialog {

    private final Button mYes;
    private final Button mNo;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public UpdateDialog(Context context) {
        super(context);
        // Requested before setContentView, as window features must be.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        mYes = findViewById(R.id.btn_update_yes);
        mNo = findViewById(R.id.btn_update_no);
    }

    /**
     * Until this is called, the yes button keeps the layout's text and has no click handler from
     * this class.
     */
    public void setYesOnclickListener(String str, final onYesOnclickListener listener) {
        mYes.setText(str);
        mYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onYesClick();
            }
        });
    }

    /**
     * Works like the yes setter; each call replaces the previous handler.
     */
    public void setNoOnclickListener(String str, final onNoOnclickListener listener) {
        mNo.setText(str);
        mNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNoClick();
            }
        });
    }
}
