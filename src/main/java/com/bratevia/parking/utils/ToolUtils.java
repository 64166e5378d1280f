/*
 * Reads device values and checks phone numbers.
 */
package com.bratevia.parking.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ToolUtils {

    // 当前安装的版本号
    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string means the package lookup failed.
            return "";
        }
    }

    // 状态栏高度
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means there is no such system resource, so the height falls back to 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    // 中国大陆手机号：1 开头，第二位 3 到 9，共 11 位
    public static boolean isMobileNO(String mobiles) {
        // matches needs the whole string to fit: 13912345678 passes, and 12345678901 fails on its
        // second digit.
        return mobiles.matches("1[3-9]\\d{9}");
    }
}
