/*
 * Stand-in for Alipay's com.alipay.sdk.app.PayTask: Alipay's SDK is not served and its payment
 * service can't be had. Like a payment the user cancels, it always answers unpaid: resultStatus
 * "6001".
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
