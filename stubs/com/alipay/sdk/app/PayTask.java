// Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android). The served SDK cannot run here:
// its classes read resources by names that the first commit's com.alipay.sdk.R does not carry.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * There is no Alipay client on this host, so no payment completes: every order string is answered
 * as cancelled by the user (resultStatus "6001"), the answer the app reads as unpaid.
 */
public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocks like the real call would and answers with the result map the app reads. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // Ignores both arguments; the real SDK submits orderInfo to Alipay and returns the actual
        // outcome.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
