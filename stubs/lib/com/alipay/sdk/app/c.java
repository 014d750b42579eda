// Stand-in for the Alipay SDK's com.alipay.sdk.app.c (billing, not rebuilt here): the download listener
// H5AuthActivity sets after loading its page; the same as b.
package com.alipay.sdk.app;

final class c extends b {
    c(H5AuthActivity activity) {
        super(activity);
    }
}
