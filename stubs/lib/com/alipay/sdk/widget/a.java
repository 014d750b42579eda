// Stand-in for the Alipay SDK's loading dialog com.alipay.sdk.widget.a (billing, not rebuilt here): a() shows a
// ProgressDialog with the message, b() dismisses it.
package com.alipay.sdk.widget;

import android.app.Activity;
import android.app.ProgressDialog;

public class a {
    private final Activity activity;
    private final String message;
    private ProgressDialog dialog;

    public a(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public void a() {
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage(message);
        }
        dialog.show();
    }

    public void b() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
