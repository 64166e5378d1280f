/*
 * Shared base for the app's screens: it reuses one progress dialog across calls and forwards
 * permission answers so XPermissionUtils can reach its pending listener.
 */
package com.bratevia.parking.ui.activity;

import android.app.Activity;

import com.bratevia.parking.utils.XPermissionUtils;
import com.bratevia.parking.view.LoadingDialog;

/**
 * Every screen's superclass: the progress dialog, and permission answers handed on to
 * XPermissionUtils.
 */
public class BaseActivity extends Activity {

    private LoadingDialog mProgressDialog;

    public void buildProgressDialog(String msg) {
        // Built once on first use; later calls only change the text of the same dialog, and a
        // cancel before any build does nothing.
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(this);
        }
        mProgressDialog.setMsg(msg);
        mProgressDialog.showDialog();
    }

    public void cancelProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        XPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
