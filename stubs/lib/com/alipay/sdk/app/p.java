// Stand-in for the Alipay SDK's result holder com.alipay.sdk.app.p (billing, not rebuilt here): the last result
// (a) and the result text "resultStatus={CODE};memo={MEMO};result={RESULT}"; a() is the user-cancel result
// (6001), b() the params-error result (4001).
package com.alipay.sdk.app;

public class p {
    public static String a;

    static String a() {
        return a(q.CANCELED.a(), q.CANCELED.b(), "");
    }

    static String a(int code, String memo, String result) {
        return "resultStatus={" + code + "};memo={" + memo + "};result={" + result + "}";
    }

    static String b() {
        return a(q.PARAMS_ERROR.a(), q.PARAMS_ERROR.b(), "");
    }
}
