// Stand-in for the Alipay SDK (com.alipay.sdk.app): no Alipay here, so every payment ends as cancelled
// by the user, unpaid. Only a test's own call to payNext() has the next payment end paid: then, as
// Alipay does, it notifies the order's notify_url (the merchant's backend) that the trade succeeded.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean payNext;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payment ends paid. */
    public static synchronized void payNext() {
        payNext = true;
    }

    private static synchronized boolean takePaid() {
        boolean paid = payNext;
        payNext = false;
        return paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        // The result field stays empty even on 9000, unlike Alipay's SDK, whose successful result
        // carries the signed trade response.
        result.put("result", "");
        if (takePaid()) {
            Map<String, String> order = new HashMap<>();
            for (String pair : orderInfo.split("&")) {
                String[] kv = pair.split("=", 2);
                order.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
            try {
                HttpURLConnection notify = (HttpURLConnection) new URL(order.get("notify_url")
                        + "?trade_status=TRADE_SUCCESS&out_trade_no=" + order.get("out_trade_no")).openConnection();
                notify.setRequestMethod("POST");
                notify.getResponseCode();
                notify.disconnect();
                result.put("resultStatus", "9000");
                result.put("memo", "支付成功");
                return result;
            } catch (IOException e) {
                result.put("resultStatus", "6002");
                result.put("memo", "网络连接出错");
                return result;
            }
        }
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        return result;
    }
}
