/*
 * Stand-in for com.uni.commoncore.utils.StyledDialogUtils, from the maker's own library com.uni.commoncore, which no
 * registry serves. Only the members the app calls.
 */
package com.uni.commoncore.utils;

import android.app.Dialog;

/** The loading dialog; the app shows none, so dismissing finds nothing to close. */
public class StyledDialogUtils {
    private static final StyledDialogUtils instance = new StyledDialogUtils();
    private Dialog loading;

    public static StyledDialogUtils getInstance() {
        return instance;
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) loading.dismiss();
        loading = null;
    }
}
