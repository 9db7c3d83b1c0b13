// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): Alipay is not reachable here, so payV2
// answers unpaid — resultStatus "6001" (用户中途取消). Only a test's own call to setNextResultStatus
// (e.g. "9000") changes the next answer; app code never calls it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests: the resultStatus the next payV2 answers (used once). */
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String resultStatus;
        synchronized (PayTask.class) {
            resultStatus = nextResultStatus != null ? nextResultStatus : "6001";
            nextResultStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "6001".equals(resultStatus) ? "用户中途取消" : "");
        return result;
    }
}
