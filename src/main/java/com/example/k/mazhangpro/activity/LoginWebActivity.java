/*
 * Performs login through a web page. The WebView loads an authorization URL made of
 * Constant.LOGINURL plus an encoded redirect, and it calls the page's toHtml5 script after each
 * page finishes. The page returns the user as JSON through the "injs" bridge method toAndroid.
 * loginInfo parses that JSON into a UnitUser and copies its fields into a LoginResponse.
 * onLoginSuccess then stores the result in App, posts it on EventBus under
 * "LoginActivity.onLoginSuccess", and closes the screen. JavaScript alerts become toasts and are
 * always confirmed, and Back steps through web history before it leaves.
 */
package com.example.k.mazhangpro.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.entity.LoginResponse;
import com.example.k.mazhangpro.entity.UnitUser;
import com.example.k.mazhangpro.util.Constant;
import com.example.k.mazhangpro.view.AppWebView;

import java.net.URLEncoder;

import org.simple.eventbus.EventBus;

public class LoginWebActivity extends BaseActivity {
    @Bind(R.id.webView)
    AppWebView mWebView;
    LoginResponse login; //登录用户信息
    private UnitUser unitUser;//单位用户
    public String tag = "LoginActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {//实现网页登录
        super.onCreate(savedInstanceState);
        // With ADJUST_NOTHING the soft keyboard covers the window, and the layout is neither
        // resized nor panned.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.activity_web_login);
        ButterKnife.bind(this);
        mWebView.getSettings().setJavaScriptEnabled(true); //开启JavaScript支持
        // LOAD_NO_CACHE makes every load of the login page go to the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The object is visible to page scripts as "injs", and only methods annotated
        // @JavascriptInterface can be called. The WebView calls them on its own background thread,
        // so loginInfo and everything it triggers run on that thread.
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void toAndroid(String json) {
                Log.d("login", "JavaScriptInterface.toAndroid() called!");
                loginInfo(json);
            }
        }, "injs");
        // The redirect is percent-encoded so that it can be appended to LOGINURL as a single query
        // value.
        String redirect = URLEncoder.encode("http://www.portal.example:8080/portal/registerController.do?mcallback");
        final String authorize = Constant.LOGINURL + redirect;
        mWebView.loadUrl(authorize);
        Log.d("max", "redirect_uri=" + redirect);
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("max", "onPageFinished " + url);
                // 页面加载完成后滚动并调用页面脚本
                mWebView.scrollTo(0, 600);
                mWebView.loadUrl("javascript:toHtml5()");
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

        };
        mWebView.setWebViewClient(webViewClient);

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts are matched by substring. A "please enter a correct phone number" message
                // becomes a toast. A "changed successfully" message shows a toast and reloads the
                // authorization URL to return to the login page.
                if (message.contains("请输入正确的手机号")) {
                    App.me().toast("请输入正确的手机号");
                } else if (message.contains("修改成功")) {
                    App.me().toast("修改成功");
                    mWebView.loadUrl(authorize);
                }
                result.confirm();//这里必须调用，否则页面会阻塞造成假死
                // Returning true tells the WebView that the alert was handled, so it shows no
                // dialog of its own.
                return true;
            }
        });
    }

    @OnClick(R.id.back)
    void backOnClick() {
        // This calls the base onBackPressed directly and skips the override's history check, so
        // the on-screen back button closes the screen at once.
        super.onBackPressed();
    }

    private void loginInfo(String userInfoDetail) {
        Log.d("login", "userInfoDetail received");
        unitUser = JSON.parseObject(userInfoDetail, UnitUser.class);
        login = new LoginResponse();
        // Both id and uuid are filled from useridcode.
        login.id = unitUser.getUseridcode();
        login.realName = unitUser.getCn();
        login.idcard=unitUser.getIdcardnumber();
        login.phone = unitUser.getTelephonenumber();
        login.uuid = unitUser.getUseridcode();
        login.tokenid = unitUser.getTokenid();
        login.mail=unitUser.getMail();
        // Entries are "key=value" strings. The split limit of 2 keeps any later '=' inside the
        // value, so "address=A=B" yields "A=B". If several entries match, the last one wins.
        for (String s : unitUser.extproperties) {
            if (s.contains("address=")) {
                login.address = s.split("=", 2)[1];
            }
        }
        Log.d("login", "login " + login);
        if (login != null) {
            onLoginSuccess(login);
        }
    }

    void onLoginSuccess(LoginResponse login)//登录成功把数据发送给EventBus处理
    {
        // The user is stored in App before the post, so subscribers that read App already see the
        // logged-in user. finish follows last.
        App.me().login(login);
        EventBus.getDefault().post(login, "LoginActivity.onLoginSuccess");
        finish();
    }

    @Nullable
    @Override
    public void onBackPressed() {
        // Back first moves back through the WebView's history, and only on the first page does it
        // fall through to closing the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
