/*
 * Stand-in for JPush's cn.jpush.android.service.JCommonService: the JPush Android SDK is not served
 * by any registry. A plain service that nothing binds to here.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
