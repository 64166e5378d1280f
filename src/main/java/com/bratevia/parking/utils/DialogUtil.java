/*
 * Shows a one-button alert after a permission is refused, splicing the caller's phrase into the
 * message.
 */
package com.bratevia.parking.utils;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogUtil {

    // 权限被拒绝后的提示，说明该权限是用来做什么的
    public static void showAlertDialog(Activity activity, String what) {
        new AlertDialog.Builder(activity)
                .setTitle("权限被拒绝")
                .setMessage("没有权限，无法" + what + "，请在系统设置中允许")
                .setPositiveButton("确定", null)
                .show();
    }
}
