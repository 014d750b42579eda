/*
 * Hosts a full-screen WebView that loads the url from the launching intent's extras and turns
 * special navigations into a stored result in p.a. The inner client a intercepts every navigation.
 * App-launch schemes become ACTION_VIEW intents after a signing-digest check, quit URLs set p.a
 * and finish, and everything else is reloaded in the same view. Page start and finish toggle the
 * loading widget and a 30-second timeout on handler, and load errors set pageFailed for
 * onBackPressed. Every finish() wakes one thread waiting on AuthTask.a_4, and each path here
 * writes p.a before calling finish().
 */
package com.alipay.sdk.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.lang.reflect.Method;
import java.net.URLDecoder;

@SuppressLint("DefaultLocale")
public class H5AuthActivity extends Activity {
    private WebView webView;
    /**
     * Bound to the main looper in onCreate and used only to post and cancel loadTimeout.
     */
    private Handler handler = null;
    com.alipay.sdk.widget.a b = null;
    boolean d = false;
    /**
     * Set by onReceivedError and never cleared; onBackPressed reads it to decide whether to close
     * with a network-error result.
     */
    private boolean pageFailed = false;
    /**
     * Posted 30000 ms after each page start and removed on page finish; removeCallbacks drops
     * every pending post of it, so repeated starts leave nothing queued once a page finishes.
     */
    private Runnable loadTimeout = new d(this);

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url;
        // A failure reading the extras, a missing bundle, or a url that i.b rejects closes the
        // activity before any view is built.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                finish();
                return;
            }
            url = extras.getString("url");
        } catch (Exception e) {
            finish();
            return;
        }
        if (!com.alipay.sdk.util.i.b(url)) {
            finish();
            return;
        }
        // requestWindowFeature has to come before setContentView, or the platform throws.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.handler = new Handler(getMainLooper());
        LinearLayout contentView = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams contentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        contentView.setOrientation(LinearLayout.VERTICAL);
        this.setContentView(contentView, contentParam);
        this.webView = new WebView(getApplicationContext());
        // The same params object is reused; weight 1 makes the WebView take all the vertical space
        // of the container.
        contentParam.weight = 1.0f;
        this.webView.setVisibility(View.VISIBLE);
        contentView.addView(this.webView, contentParam);
        WebSettings settings = this.webView.getSettings();
        settings.setUserAgentString(settings.getUserAgentString() + com.alipay.sdk.util.i.c(getApplicationContext()));
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        int cur = settings.getMinimumFontSize();
        // Raises the minimum font size by 8 over the current setting, e.g. a current value of 8
        // becomes 16.
        settings.setMinimumFontSize(cur + 8);
        settings.setAllowFileAccess(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        this.webView.setVerticalScrollbarOverlay(true);
        // From here on every navigation, including the initial load, passes through client a.
        this.webView.setWebViewClient(new a());
        this.webView.setDownloadListener(new b(this));
        this.webView.loadUrl(url);
        // This listener replaces b, which was the one installed when loadUrl was called.
        this.webView.setDownloadListener(new c(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
            try {
                // Reflection keeps DOM storage optional; any failure is swallowed and the page
                // runs without it.
                Method method = this.webView.getSettings().getClass().getMethod("setDomStorageEnabled", Boolean.TYPE);
                if (method != null) {
                    method.invoke(this.webView.getSettings(), true);
                }
            } catch (Exception e) {
            }
        }
        // Removes three named JavaScript interfaces; if the direct call throws, a reflective
        // lookup is tried and its failure is ignored as well.
        try {
            this.webView.removeJavascriptInterface("searchBoxJavaBridge_");
            this.webView.removeJavascriptInterface("accessibility");
            this.webView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Throwable th) {
            try {
                Method method2 = this.webView.getClass().getMethod("removeJavascriptInterface");
                if (method2 != null) {
                    method2.invoke(this.webView, "searchBoxJavaBridge_");
                    method2.invoke(this.webView, "accessibility");
                    method2.invoke(this.webView, "accessibilityTraversal");
                }
            } catch (Throwable th2) {
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
    }

    @Override
    public void onBackPressed() {
        // While the WebView has history, the back key never navigates back; it closes only after a
        // load error was recorded, storing a NETWORK_ERROR-based result first. Without history it
        // closes with the result of p.a().
        if (this.webView.canGoBack()) {
            if (this.pageFailed) {
                q fail = q.a(q.NETWORK_ERROR.a());
                p.a = p.a(fail.a(), fail.b(), "");
                finish();
            }
            return;
        }
        p.a = p.a();
        finish();
    }

    @Override
    public void finish() {
        // Runs before super.finish so the waiting thread is released on every close path,
        // including the early exits in onCreate.
        notifyAuthTask();
        super.finish();
    }

    /**
     * notify needs the caller to hold the monitor of the same object, which the synchronized block
     * provides; if nothing is waiting the call has no effect.
     */
    private static void notifyAuthTask() {
        Object lock = AuthTask.a_4;
        synchronized (lock) {
            try {
                lock.notify();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds the widget in b lazily with the loading text and calls a() on it; if that throws, b
     * is reset so the next page start builds a new one.
     */
    private void showLoading() {
        if (this.b == null) {
            this.b = new com.alipay.sdk.widget.a(this, "正在加载");
        }
        try {
            this.b.a();
        } catch (Exception e) {
            this.b = null;
        }
    }

    /**
     * Calls b() on the current widget and always drops the reference, so the next showLoading
     * creates a fresh one.
     */
    private void dismissLoading() {
        if (this.b != null) {
            this.b.b();
        }
        this.b = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy, destroy failures are tolerated, and the field is
        // nulled.
        if (this.webView != null) {
            this.webView.removeAllViews();
            try {
                this.webView.destroy();
            } catch (Throwable th) {
            }
            this.webView = null;
        }
    }

    /**
     * shouldOverrideUrlLoading returns true for every URL, so the WebView never follows a link by
     * itself; ordinary links are reloaded explicitly with view.loadUrl, and an empty URL is simply
     * dropped.
     */
    final class a extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                // The prefix tests are case-insensitive, but the intent form is rewritten to the
                // alipays scheme only when it is spelled with lowercase startapp.
                if (url.toLowerCase().startsWith("alipays://platformapi/startApp?".toLowerCase()) || url.toLowerCase().startsWith("intent://platformapi/startapp?".toLowerCase())) {
                    try {
                        com.alipay.sdk.util.i.a appInfo = com.alipay.sdk.util.i.a(H5AuthActivity.this, "com.eg.android.AlipayGphone");
                        if (appInfo != null) {
                            String signature = com.alipay.sdk.util.i.a(appInfo.a);
                            // The digest of the package found by i.a is compared with a fixed
                            // value. A mismatch records a ClientSignError event and launches
                            // nothing; otherwise the URL is opened as an ACTION_VIEW intent. A
                            // missing package skips both, and any Throwable is ignored.
                            if (signature != null && !TextUtils.equals(signature, "b6cbad6cbd5ed0d209afc69ad3b7a617efaae9b3c47eabe0be42d924936fa78c8001b1fd74b079e5ff9690061dacfa4768e981a526b9ca77156ca36251cf2f906d105481374998a7e6e6e18f75ca98b8ed2eaf86ff402c874cca0a263053f22237858206867d210020daa38c48b20cc9dfd82b44a51aeb5db459b22794e2d649")) {
                                com.alipay.sdk.app.statistic.a.a("biz", "ClientSignError", signature);
                            } else {
                                if (url.startsWith("intent://platformapi/startapp")) {
                                    url = url.replaceFirst("intent://platformapi/startapp\\?", "alipays://platformapi/startApp?");
                                }
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                H5AuthActivity.this.startActivity(intent);
                            }
                        }
                    } catch (Throwable th) {
                    }
                } else if (TextUtils.equals(url, "sdklite://h5quit") || TextUtils.equals(url, "http://m.alipay.com/?action=h5quit")) {
                    p.a = p.a();
                    H5AuthActivity.this.finish();
                } else if (url.startsWith("sdklite://h5quit?result=")) {
                    try {
                        String result = url.substring(url.indexOf("sdklite://h5quit?result=") + 24);
                        String end_code = result.substring(result.lastIndexOf("&end_code=") + 10);
                        int code = Integer.parseInt(end_code);
                        if (code == q.SUCCEEDED.a()) {
                            String urlDecoded = URLDecoder.decode(url);
                            String result2 = urlDecoded.substring(urlDecoded.indexOf("sdklite://h5quit?result=") + 24, urlDecoded.lastIndexOf("&end_code="));
                            q succeeded = q.a(code);
                            p.a = p.a(succeeded.a(), succeeded.b(), result2);
                        } else {
                            q failed = q.a(q.FAILED.a());
                            p.a = p.a(failed.a(), failed.b(), "");
                        }
                    } catch (Exception e) {
                        p.a = p.b();
                    }
                    // The quit task h goes to the UI thread in every outcome, after p.a has been
                    // set.
                    h quitTask = new h(this);
                    H5AuthActivity.this.runOnUiThread(quitTask);
                } else {
                    view.loadUrl(url);
                }
            }
            return true;
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each start shows the loading widget and arms another 30-second timeout.
            H5AuthActivity.this.showLoading();
            H5AuthActivity.this.handler.postDelayed(H5AuthActivity.this.loadTimeout, 30000L);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            H5AuthActivity.this.dismissLoading();
            H5AuthActivity.this.handler.removeCallbacks(H5AuthActivity.this.loadTimeout);
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only sets the flag; a later successful load does not reset it.
            H5AuthActivity.this.pageFailed = true;
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every certificate error is reported. A set d lets exactly one error proceed and
            // clears itself; any other error is handed to e on the UI thread together with the
            // SslErrorHandler.
            com.alipay.sdk.app.statistic.a.a("net", "SSLAUTHError", "证书错误");
            if (H5AuthActivity.this.d) {
                handler.proceed();
                H5AuthActivity.this.d = false;
                return;
            }
            H5AuthActivity.this.runOnUiThread(new e(this, handler));
        }
    }
}
