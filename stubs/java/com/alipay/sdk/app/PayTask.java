// Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android), a billing service that talks to
// Alipay's servers. Nothing is ever paid here: every payment answers "4000" (payment failed).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "Payment is not available in this build");
        result.put("result", "");
        return result;
    }
}
