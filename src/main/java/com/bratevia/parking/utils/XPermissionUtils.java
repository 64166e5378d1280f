/*
 * Keeps one pending request in static fields, so a new request replaces the previous listener. The
 * answer arrives either synchronously inside requestPermissions or later, when the activity
 * forwards the system result. Results whose code differs from the last stored one are ignored.
 */
package com.bratevia.parking.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions that are not granted yet. The answer reaches the listener at once when
 * all are granted, else through onRequestPermissionsResult, which BaseActivity hands on here.
 */
public class XPermissionUtils {

    private static int mRequestCode = -1;
    private static OnPermissionListener mOnPermissionListener;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions,
                                          OnPermissionListener listener) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // When nothing is missing, the listener runs at once and no state is stored, so no result
        // will follow.
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        mRequestCode = requestCode;
        mOnPermissionListener = listener;
        // Only the missing permissions are asked for.
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mRequestCode || mOnPermissionListener == null) {
            return;
        }
        OnPermissionListener listener = mOnPermissionListener;
        // Cleared before the call, so a repeated result does nothing and a listener may start a
        // new request without having it wiped.
        mOnPermissionListener = null;
        // 结果为空表示请求被取消
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            // [GRANTED, DENIED] ends false, so one refusal denies the whole request.
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }
}
