/*
 * Stand-in for com.uni.commoncore.common.PermissionConstants, from the maker's own library com.uni.commoncore, which no
 * registry serves. Only the members the app calls.
 */
package com.uni.commoncore.common;

import android.Manifest;

public class PermissionConstants {
    public static final String[] PERMISSION_DAIL = {Manifest.permission.CALL_PHONE};
}
