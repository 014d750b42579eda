// Stand-in for the Alipay SDK's com.alipay.sdk.app.d (billing, not rebuilt here): H5AuthActivity's 30 s
// page-load timeout; closes the loading dialog (the activity's field b) if one is shown.
package com.alipay.sdk.app;

final class d implements Runnable {
    private final H5AuthActivity activity;

    d(H5AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.b != null) {
            activity.b.b();
        }
        activity.b = null;
    }
}
