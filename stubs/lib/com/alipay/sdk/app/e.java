// Stand-in for the Alipay SDK's com.alipay.sdk.app.e (billing, not rebuilt here): run on a certificate error in
// H5AuthActivity's page; refuses the page (cancels the SslErrorHandler) and closes the activity.
package com.alipay.sdk.app;

import android.webkit.SslErrorHandler;

final class e implements Runnable {
    private final H5AuthActivity.a client;
    private final SslErrorHandler handler;

    e(H5AuthActivity.a client, SslErrorHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.cancel();
        H5AuthActivity activity = h.activity(client);
        if (activity != null) {
            activity.finish();
        }
    }
}
