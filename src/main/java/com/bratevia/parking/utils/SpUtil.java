/*
 * Stores a string in the private config preferences file; apply writes it to disk in the
 * background.
 */
package com.bratevia.parking.utils;

import android.content.Context;

public class SpUtil {

    private static final String FILE_NAME = "config";

    public static void put(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
