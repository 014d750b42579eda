/*
 * Shows one web page chosen by the "mark" extra. Most marks map to a path under the portal's app
 * pages; four marks load fixed external addresses; any other or missing mark loads the portal app
 * directory with an empty path. The navbar title follows the page title, except the bus site gets
 * a fixed title. Page alerts become toasts. Two JavaScript methods, exposed as "injs", act only
 * while the current page is on the portal origin. Back finishes the screen on an index page and
 * otherwise walks the web history.
 */
package com.example.k.mazhangpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.entity.LoginResponse;
import com.example.k.mazhangpro.kit.ToastKit;
import com.example.k.mazhangpro.view.AppWebView;

public class WebViewActivity extends BaseActivity {

    /**
     * isPortalPage compares the current URL against this prefix. The portal load further down uses
     * the same host and port.
     */
    private static final String PORTAL_ORIGIN = "http://portal.example:8080/";

    @Bind(R.id.navbar_title) TextView mTitle;
    @Bind(R.id.webView) AppWebView mWebView;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        // Every comparison below puts the literal first, so a null mark matches nothing and leaves
        // url empty.
        String mark = getIntent().getStringExtra("mark");
        String url = "";
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setDomStorageEnabled(true);


        // Map the requested section to its page on the portal
        if ("travel".equals(mark)){
            url = "travel/wonderful_tourism.html";
            Log.d("reg","url:"+url);
        }else if ("hui_pu_jin_rong".equals(mark)){
            url = "hpjr.html";
        }else if ("agricultural_knowledge".equals(mark)){
            url = "agricultural_knowledge.html?newsTypeId=bd0fa68a593e67e6015a63a073830235";
        }else if ("pests".equals(mark)){
            url = "prevent_pests.html";
        }else if ("flood_information".equals(mark)){
            url = "flood_infomaion.html";
        }else if ("notice_of_program".equals(mark)){
            url = "notice_of_program.html";
        }else if ("social_service".equals(mark)){
            url = "social_service.html";
        }else if ("huimin_subsidies".equals(mark)){
            url = "subsidy_description.html";
        }else if ("party".equals(mark)){
            url = "village_list_to_party.html";
        }else if ("auto".equals(mark)){
            url = "village_list_to_autonomy.html";
        }else if ("economy".equals(mark)){
            url = "village_list_to_economy.html";
        }else if ("incorrupt_government".equals(mark)){
            url = "village_list_to_incorrupt.html";
        }else if ("petition_letter".equals(mark)){
            url = "village_list_to_letter.html";
        }else if ("building".equals(mark)){
            url = "party-building1.html";
        }else if ("special".equals(mark)){
            url = "special_engineering.html";
        }else if ("news".equals(mark)){
            url = "mazhang_news.html";
        }else if ("platform_notice".equals(mark)){
            url = "joint_platform.html?menuNo=09";
        }else if ("bidding".equals(mark)){
            url = "joint_platform.html?menuNo=05";
        }else if ("winning".equals(mark)){
            url = "joint_platform.html?menuNo=07";
        }else if ("law".equals(mark)){
            url = "law_consult_list.html";
        }else if ("qa".equals(mark)){
            url = "qa_question_list.html";
        }else if ("express".equals(mark)){
            url = "express_query.html";
        }else if ("traffic".equals(mark)){
            url = "traffic.html";
        }else if ("consult".equals(mark)){
            LoginResponse login = App.me().login();
            // The consult page gets the logged-in user's id as its id query parameter.
            url ="collect_question.html?id="+login.id;
        }

            // These four marks load complete external addresses and ignore url. None of them
            // appears in the chain above, so url is still empty for them.
            if ("hospital".equals(mark)) {
                mWebView.loadUrl("http://www.yihu.com/hospital/gd/2604F5F0DE7C4BB9AA09DCA31329042A.shtml");
            } else if ("bus".equals(mark)) {
                mWebView.loadUrl("https://m.changtu.com/city/zhanjiangshi/");
            } else if ("electric".equals(mark)) {
                mWebView.loadUrl("http://www.gd.csg.cn/zj/");
            } else if ("government_service".equals(mark)) {
                mWebView.loadUrl("http://www.gdbs.gov.cn/sites/dsft/gdswsbsdtzjft/qxIndex.html?qxxzqhdm=440811");
            } else {
            // For example, mark "news" loads the portal's views/app/mazhang_news.html, and an
            // unmatched mark loads views/app/ itself.
            mWebView.loadUrl("http://portal.example:8080/portal/webpage/views/app/" + url);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                    // The bus site gets a fixed title instead of its own page title. Every other
                    // page shows the title the WebView reports.
                    if (url.equals("https://m.changtu.com/city/zhanjiangshi/")){
                        mTitle.setText("汽车购票");
                    }else {
                        mTitle.setText(view.getTitle());
                    }
                    Log.d("reg",url);

                Log.d("reg","url:"+ mWebView.getOriginalUrl());

            }
        });

        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override public void onReceivedTitle(WebView view, String title) {
                // The same rule as in onPageFinished, so the bus site's own title never replaces
                // the fixed one when a title arrives.
                if (view.getUrl().equals("https://m.changtu.com/city/zhanjiangshi/")){
                    mTitle.setText("汽车购票");
                }else {
                    mTitle.setText(title);
                }
                super.onReceivedTitle(view, title);
            }

            // The message is shown as a toast. Confirming the result lets the page's script
            // continue, and returning true stops the WebView from showing its own dialog.
            @Override public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                ToastKit.toast(""+message);
                result.confirm();
                return true;
            }
        });
        // Page scripts reach this object as injs. Its methods are called off the UI thread, so
        // each one posts its work through runOnUiThread before touching mWebView.
        mWebView.addJavascriptInterface(new Object() {
        @JavascriptInterface
        public void toPhoneFinish() {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The URL check runs on the UI thread, where getUrl may be called, and
                            // blocks the call from pages outside the portal.
                            if (!isPortalPage()) {
                                return;
                            }
                            mWebView.goBack();
                        }
                    });
                }
            }.start();
        }
        @JavascriptInterface public void androidPhoneCost() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isPortalPage()) {
                        return;
                    }
                    // Opens the phone-cost screen and finishes this one, so back from there does
                    // not return to this page.
                    startActivity(new Intent(WebViewActivity.this, PhoneCostActivity.class));
                    finish();
                }
            });
        }
        }, "injs");

    }

    /**
     * Before any page has loaded, getUrl returns null, which counts as not a portal page.
     */
    private boolean isPortalPage() {
        String current = mWebView.getUrl();
        return current != null && current.startsWith(PORTAL_ORIGIN);
    }
    /**
     * Also bound as the back button's click handler, so the navbar button and the system back key
     * take the same path.
     */
    @Nullable @OnClick(R.id.back) @Override public void onBackPressed() {
        // On an index page the activity is finished; no URL yet means no index page.
        if (mWebView.getUrl() != null && mWebView.getUrl().contains("index.html")) {
            finish();
            return;
        }
        // With no web history left, the default back behaviour runs and closes the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }

    }
}
