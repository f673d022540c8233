// Stand-in for Alipay's com.alipay.sdk.app.PayTask: no payment is made; payV2 answers "cancelled"
// (6001) unless a test has asked for one paid answer (9000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class PayTask {

    private static final AtomicBoolean nextPaid = new AtomicBoolean(false);

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: when true, the next payV2 call (and only that one) answers paid.
     */
    public static void setNextPaid(boolean paid) {
        nextPaid.set(paid);
    }

    /**
     * Blocks like the real call, so it must run off the main thread. Only "resultStatus" is set.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", nextPaid.getAndSet(false) ? "9000" : "6001");
        return result;
    }
}
