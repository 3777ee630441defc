/*
 * Stand-in for the Alipay SDK's PayTask (a billing service, not rebuilt here). No payment can be
 * made through it: pay() always answers that the user cancelled (status 6001), in the
 * "resultStatus={..};result={..};memo={..}" form that the callers' PayResult parses.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};result={};memo={Alipay is not available}";
    }
}
