/*
 * Stand-in for com.uni.commoncore.utils.StringUtils, from the maker's own library com.uni.commoncore,
 * which no registry serves. Only the members the app calls.
 */
package com.uni.commoncore.utils;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
