/*
 * Stand-in for com.uni.commoncore.utils.DataCleanManager, from the maker's own library com.uni.commoncore, which no
 * registry serves. Only the members the app calls.
 */
package com.uni.commoncore.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/** The size of the app's caches, and their removal. */
public class DataCleanManager {
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return new BigDecimal(size / 1024.0).setScale(2, BigDecimal.ROUND_HALF_UP) + "KB";
        return new BigDecimal(size / 1024.0 / 1024.0).setScale(2, BigDecimal.ROUND_HALF_UP) + "MB";
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += size(child);
        return size;
    }

    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            delete(child);
            child.delete();
        }
    }
}
