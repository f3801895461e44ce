/*
 * Stand-in for com.uni.commoncore.utils.ToastUtils, from the maker's own library com.uni.commoncore,
 * which no registry serves. Only the members the app calls.
 */
package com.uni.commoncore.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void show(Context context, String msg) {
        if (context != null && !StringUtils.isEmpty(msg)) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
