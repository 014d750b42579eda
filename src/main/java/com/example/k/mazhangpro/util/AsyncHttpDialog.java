/*
 * Wraps one shared loopj client. post builds form parameters from alternating name and value
 * strings, applies any JVM proxy settings, shows the optional dialog and sends the request. The
 * handler parses the body into ApiMsg. A parsed reply goes to the overridable onSuccess; an HTTP
 * failure or a body that cannot be parsed goes to onError, which closes the dialog and shows a
 * toast.
 */
package com.example.k.mazhangpro.util;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.kit.DialogKit;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Posts a form to a portal action (Constant.DOMAIN + "/" + action) and hands the reply to
 * onSuccess on the main thread. With a Context a progress dialog shows while the request runs.
 */
public class AsyncHttpDialog {
    /**
     * One client serves every instance, so once a post sets a proxy it stays in force for later
     * posts, even after the property is cleared.
     */
    static AsyncHttpClient client = new AsyncHttpClient();

    /**
     * Null when built with the no-argument constructor; showDialog and dismissDialog then do
     * nothing.
     */
    DialogKit dialog;

    public AsyncHttpDialog() {
    }

    public AsyncHttpDialog(Context context) {
        dialog = new DialogKit(context);
    }

    public void post(String action, String... nameValuePairs) {
        RequestParams params = new RequestParams();
        // Reads the strings in pairs. A trailing name without a value is dropped: ("a","1","b")
        // sends only a=1.
        for (int i = 0; i + 1 < nameValuePairs.length; i += 2) {
            params.put(nameValuePairs[i], nameValuePairs[i + 1]);
        }
        String host = System.getProperty("http.proxyHost");
        // Once a host is set, http.proxyPort must hold a number; a missing or non-numeric port
        // makes parseInt throw before the dialog shows or the request is sent.
        if (host != null && host.length() > 0) {
            client.setProxy(host, Integer.parseInt(System.getProperty("http.proxyPort")));
        }
        showDialog();
        String url = Constant.DOMAIN + "/" + action;
        Log.d("reg", "post " + url + " " + params);
        client.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ApiMsg apiMsg = null;
                try {
                    // A malformed body throws and leaves apiMsg null, so it reaches onError the
                    // same way as a null result.
                    apiMsg = JSON.parseObject(responseString, ApiMsg.class);
                } catch (Exception e) {
                    Log.d("reg", "unparsable reply: " + responseString);
                }
                if (apiMsg == null) {
                    onError();
                } else {
                    // closed here too: some screens' onSuccess do not call super
                    dismissDialog();
                    // Qualified with the outer instance because the anonymous handler has its own
                    // onSuccess with different parameters.
                    AsyncHttpDialog.this.onSuccess(apiMsg);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.d("reg", "request failed: " + statusCode, throwable);
                onError();
            }
        });
    }

    /**
     * By default this only closes the dialog; subclasses override it to read apiMsg.
     */
    public void onSuccess(ApiMsg apiMsg) {
        dismissDialog();
    }

    /**
     * Shows the same fixed network-error toast whatever the status code or cause.
     */
    void onError() {
        dismissDialog();
        App.me().toast("网络请求错误");
    }

    void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
