/*
 * Stand-in for JPush's cn.jpush.android.service.JPushMessageReceiver: the JPush Android SDK is not
 * served by any registry. A plain receiver; nothing sends it pushes here.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
