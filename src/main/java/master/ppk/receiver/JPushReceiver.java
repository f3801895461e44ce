/*
 * Subclasses the JPush message receiver without overriding anything, so inherited behavior
 * applies.
 */
package master.ppk.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushReceiver extends JPushMessageReceiver {
}
