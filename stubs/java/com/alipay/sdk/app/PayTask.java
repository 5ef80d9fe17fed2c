// Stand-in for the Alipay SDK class com.alipay.sdk.app.PayTask.
// Payment is a service that is not rebuilt: no order is ever paid. payV2 answers at once as if the user left
// Alipay without paying (resultStatus "6001").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
