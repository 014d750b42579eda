// Stand-in for the Alipay SDK's statistics recorder com.alipay.sdk.app.statistic.a (billing, not rebuilt here):
// logs each recorded event.
package com.alipay.sdk.app.statistic;

import android.util.Log;

public class a {
    public static void a(String type, String name, String detail) {
        Log.d("reg", "alipay statistic: " + type + " " + name + " " + detail);
    }
}
