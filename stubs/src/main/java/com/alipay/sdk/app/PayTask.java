// Stand-in for Alipay's com.alipay.sdk.app.PayTask: no payment is made; payV2 answers "cancelled"
// (6001) unless a test has asked for one paid answer (9000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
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
     * A paid answer first confirms the order at its pay URL (the orderInfo the backend stand-in
     * gives), as Alipay's server tells the merchant; if that fails it answers 4000 (order failed).
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", nextPaid.getAndSet(false) ? (confirm(orderInfo) ? "9000" : "4000") : "6001");
        return result;
    }

    private static boolean confirm(String payUrl) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(payUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.getOutputStream().close();
            boolean ok = connection.getResponseCode() == 200
                    && new String(connection.getInputStream().readAllBytes()).contains("\"code\":200");
            connection.disconnect();
            return ok;
        } catch (IOException e) {
            return false;
        }
    }
}
