/*
 * Stand-in for com.uni.commoncore.utils.JSONUtils, from the maker's own library com.uni.commoncore,
 * which no registry serves. Only the members the app calls; JSON through fastjson. Bad or empty
 * input gives null.
 */
package com.uni.commoncore.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class JSONUtils {
    public static <T> List<T> jsonString2Beans(String json, Class<T> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
