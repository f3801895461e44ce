/*
 * Stand-in for JPush's cn.jpush.android.api.JPushInterface: the JPush Android SDK is not served by
 * any registry. Starting it here connects to nothing and receives nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }
}
