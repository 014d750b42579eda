// Stand-in for the Alipay SDK's PayTask (billing, not rebuilt here). It never pays: pay() answers the user-cancel
// result "resultStatus={6001};memo={用户取消};result={}". The package-private static `answer`, when not null, is
// returned instead; only a test class in package com.alipay.sdk.app sets it (e.g. to a resultStatus={9000} text
// to act as paid) and resets it to null.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {
    static String answer = null;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        Log.d("reg", "PayTask.pay: " + orderInfo);
        return answer != null ? answer : p.a();
    }
}
