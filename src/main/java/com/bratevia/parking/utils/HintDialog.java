package com.bratevia.parking.utils;

import android.content.Context;
import android.view.View;

import com.bratevia.parking.R;
import com.bratevia.parking.view.LoadingDialog;

/**
 * A short notice: the loading dialog without its spinner.
 */
public class HintDialog extends LoadingDialog {

    public HintDialog(Context context) {
        super(context);
        findViewById(R.id.pb_loading).setVisibility(View.GONE);
    }
}
