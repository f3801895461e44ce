/*
 * Each list is stored as one JSON array string under its tag in a SharedPreferences file named by
 * the caller. A write replaces the whole list, and clearing removes the key.
 */
package master.ppk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Lists of strings kept between launches, each under its tag.
 */
public class SpSaveListUtils2 {
    private final SharedPreferences sp;

    public SpSaveListUtils2(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * An absent tag parses the default "[]", so the caller gets an empty list rather than null.
     */
    public List<String> getDataList(String tag) {
        return JSON.parseArray(sp.getString(tag, "[]"), String.class);
    }

    public void setDataList(String tag, List<String> list) {
        sp.edit().putString(tag, JSON.toJSONString(list)).apply();
    }

    public void clearList(String tag) {
        sp.edit().remove(tag).apply();
    }
}
