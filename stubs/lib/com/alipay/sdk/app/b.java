// Stand-in for the Alipay SDK's com.alipay.sdk.app.b (billing, not rebuilt here): H5AuthActivity's download
// listener; opens the download url with an ACTION_VIEW intent.
package com.alipay.sdk.app;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;

class b implements DownloadListener {
    private final H5AuthActivity activity;

    b(H5AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Log.d("reg", "H5AuthActivity: cannot open " + url, e);
        }
    }
}
