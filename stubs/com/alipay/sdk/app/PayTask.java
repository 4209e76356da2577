// Stand-in for Alipay's PayTask: every payment answers "user cancelled" (6001) unless a test set another status.
// The answer carries the order's out_trade_no as Alipay's result string does; a "9000" (paid) answer is first
// reported to the app's server, as Alipay's server notifies the merchant of a paid order (POST
// <api.base.url>/charge/notify with the order id).
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;
import backend.BackendServer;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String testStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus later payments answer ("9000" paid); null restores "6001" (cancelled). */
    public static void setResultStatusForTest(String resultStatus) {
        testStatus = resultStatus;
    }

    /**
     * Returns at once with no payment screen, and ignores isShowPayLoading and the activity;
     * Alipay's PayTask runs the payment flow and blocks until it ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = testStatus != null ? testStatus : "6001";
        String tradeNo = Uri.parse("alipay://pay?" + orderInfo).getQueryParameter("out_trade_no");
        if ("9000".equals(status)) {
            BackendServer.notifyPaid(tradeNo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"" + ("9000".equals(status) ? "10000" : "40004")
                + "\",\"out_trade_no\":\"" + tradeNo + "\"}}");
        result.put("memo", "");
        return result;
    }
}
