/*
 * Sums file sizes by walking each cache tree recursively and deletes the trees bottom-up; a
 * missing external cache counts as zero and is skipped.
 */
package com.bratevia.parking.utils;

import android.content.Context;

import java.io.File;

/**
 * Measures and empties the app's cache dirs (internal and external).
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Integer division truncates to whole kilobytes: 1500 bytes reads "1 K", and anything
        // under 1024 reads "0 K".
        return size / 1024 + " K";
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File child : dir.listFiles()) {
            // Children go first, because File.delete refuses a non-empty directory; the cache
            // directory itself is kept.
            deleteContents(child);
            child.delete();
        }
    }
}
