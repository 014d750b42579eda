// Stand-in for the Alipay SDK's result-code enum com.alipay.sdk.app.q (billing, not rebuilt here): each result's
// code (a()) and memo (b()); a(int) looks a code up, FAILED when unknown.
package com.alipay.sdk.app;

enum q {
    SUCCEEDED(9000, "处理成功"),
    FAILED(4000, "系统繁忙，请稍后再试"),
    CANCELED(6001, "用户取消"),
    NETWORK_ERROR(6002, "网络连接异常"),
    PARAMS_ERROR(4001, "参数错误");

    private final int code;
    private final String memo;

    q(int code, String memo) {
        this.code = code;
        this.memo = memo;
    }

    int a() {
        return code;
    }

    String b() {
        return memo;
    }

    static q a(int code) {
        for (q result : values()) {
            if (result.code == code) {
                return result;
            }
        }
        return FAILED;
    }
}
