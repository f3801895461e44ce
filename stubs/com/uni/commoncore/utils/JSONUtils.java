/*
 * Stand-in for com.uni.commoncore.utils.JSONUtils, from the maker's own library com.uni.commoncore,
 * which no registry serves. Only the members the app calls; JSON through fastjson. Bad or empty
 * input gives null.
 */
package com.uni.commoncore.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class JSONUtils {
    public static <T> T jsonString2Bean(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /** The list under key of a JSON object, such as a page's "records". */
    public static <T> List<T> parserArray(String json, String key, Class<T> clazz) {
        try {
            return JSON.parseObject(json).getJSONArray(key).toJavaList(clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T parserObject(String json, String key, Class<T> clazz) {
        try {
            return JSON.parseObject(json).getObject(key, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /** The value under key of a JSON object, as text. */
    public static String getNoteJson(String json, String key) {
        try {
            return JSON.parseObject(json).getString(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> List<T> jsonString2Beans(String json, Class<T> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
