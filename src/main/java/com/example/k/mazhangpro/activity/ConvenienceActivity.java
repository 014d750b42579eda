/*
 * Shows a fixed public-service web page in an AppWebView and keeps the title bar in step with the
 * page title. JavaScript alerts become toasts. An "injs" bridge lets the page step back in history
 * or open PhoneCostActivity. The back key walks the web history, except on a page whose URL
 * contains "index.html", which relaunches this activity instead.
 */
package com.example.k.mazhangpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.kit.ToastKit;
import com.example.k.mazhangpro.view.AppWebView;

public class ConvenienceActivity extends BaseActivity {
    @Bind(R.id.webView)
    AppWebView mWebview;
    @Bind(R.id.title)
    TextView mTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_function);
        ButterKnife.bind(this);
        mTitle.setText("便民服务");
            mWebview.loadUrl("http://www.service.example:8080/portal/webpage/views/app/public-service.html");
            mWebview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    mTitle.setText(view.getTitle());
                    Log.d("reg",url);
                    Log.d("reg","url:"+mWebview.getOriginalUrl());

                }
            });
            mWebview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    mTitle.setText(title);
                    super.onReceivedTitle(view, title);
                }
                //重写JavaScript中的alert方法
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result ) {
                    ToastKit.toast(""+message);
                    result.confirm();
                    return true;
                }
            });
            // Exposed to page scripts as the global "injs". WebView calls these methods on a
            // background thread, so toPhoneFinish must hop to the UI thread before touching the
            // WebView.
            mWebview.addJavascriptInterface(new Object(){
                @JavascriptInterface
                public void toPhoneFinish() {
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mWebview.goBack();
                                }
                            });

                        }
                    }.start();
                }
                @JavascriptInterface
                public void androidPhoneCost(){
                    startActivity(new Intent(ConvenienceActivity.this,PhoneCostActivity.class));
                    finish();
                }
            },"injs");
    }
    @Override
    @Nullable
    @OnClick(R.id.back)
    public void onBackPressed() {
        // A URL containing "index.html" starts a fresh ConvenienceActivity and finishes this one,
        // so back returns to the start page rather than to earlier history.
        if (mWebview.getUrl() != null && mWebview.getUrl().contains("index.html")){
            this.startActivity(new Intent(this, ConvenienceActivity.class));
            this.finish();
            return;
        }
        // Otherwise back walks the web history, and it closes the activity only when there is no
        // page to go back to.
        if (mWebview.canGoBack()) {
            this.mWebview.goBack();
        }else {
            super.onBackPressed();
        }
    }
}
