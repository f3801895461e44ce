/*
 * Subclasses the JPush common service without overriding anything, so inherited behavior applies.
 */
package master.ppk.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
