/*
 * Stand-in for the Alipay SDK's payment call. No payment service exists here, so payV2 never
 * pays: it records the order string and answers "6001" (the user left the payment). Only a
 * test's own setNextResultForTest(map) changes the next answer (for example resultStatus
 * "9000"); that answer is used once.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String sLastOrderInfo;
    private static Map<String, String> sNextResult;

    public PayTask(Activity activity) {
        // the activity would only host the SDK's cashier screen
    }

    /**
     * Returns at once, unlike the SDK's payV2, which waits for its cashier screen.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> next;
        synchronized (PayTask.class) {
            sLastOrderInfo = orderInfo;
            next = sNextResult;
            sNextResult = null;
        }
        if (next != null) {
            return new HashMap<>(next);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }

    /** For tests only: the answer of the next payV2 call. */
    public static synchronized void setNextResultForTest(Map<String, String> result) {
        sNextResult = result == null ? null : new HashMap<>(result);
    }

    /** The order string of the latest payV2 call, or null. */
    public static synchronized String getLastOrderInfo() {
        return sLastOrderInfo;
    }
}
