/*
 * Runs H5AuthActivity under Robolectric. The page must close when it has no url or an ftp one,
 * close on an h5quit link, and turn an intent link into an alipays link once the wallet package is
 * installed. quit clears p.a, opens the page at URL, gives the link to the WebView client and
 * returns p.a afterwards.
 */
package com.alipay.sdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.k.mazhangpro.BaseJobTest;

import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class H5AuthActivityTest extends BaseJobTest {
    static final String URL = "https://auth.example/h5";

    @Test
    public void withoutAValidUrlItCloses() {
        assertTrue(launch(H5AuthActivity.class).isFinishing());
        assertTrue(launch(H5AuthActivity.class, new Intent().putExtra("url", "ftp://auth.example")).isFinishing());
    }

    @Test
    public void quitLinkRecordsTheResultAndCloses() throws Exception {
        // The result is URL-encoded as a query value; the first assertion expects it back in
        // decoded form inside the result braces.
        String result = URLEncoder.encode("success=\"true\"&auth_code=\"A1\"", "UTF-8");
        assertEquals("resultStatus={9000};memo={处理成功};result={success=\"true\"&auth_code=\"A1\"}",
                quit("sdklite://h5quit?result=" + result + "&end_code=9000"));
        // An end_code other than 9000, here 6001, gives status 4000 and an empty result, so the
        // result passed in is ignored.
        assertEquals("resultStatus={4000};memo={系统繁忙，请稍后再试};result={}",
                quit("sdklite://h5quit?result=" + result + "&end_code=6001"));
    }

    @Test
    public void walletIntentLinkOpensTheWalletWithItsQuery() {
        PackageInfo wallet = new PackageInfo();
        wallet.packageName = "com.eg.android.AlipayGphone";
        // Registering a package under the wallet's name makes it appear installed, so the intent
        // link is handed on to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wallet);
        H5AuthActivity page = launch(H5AuthActivity.class, new Intent().putExtra("url", URL));
        WebView web = web(page);
        // The intent scheme becomes alipays and startapp becomes startApp, while the query is kept
        // as it is.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "intent://platformapi/startapp?appId=20000067&k=v");
        assertEquals("alipays://platformapi/startApp?appId=20000067&k=v",
                shadowOf(page).getNextStartedActivity().getDataString());
    }

    static WebView web(H5AuthActivity page) {
        // Relies on the layout: the content view's first child is a container whose first child is
        // the WebView.
        return (WebView) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    static String quit(String link) {
        // Cleared first so that a value left by an earlier test cannot satisfy the assertion.
        p.a = null;
        H5AuthActivity page = launch(H5AuthActivity.class, new Intent().putExtra("url", URL));
        WebView web = web(page);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        // true means the client handled the link itself instead of letting the WebView load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertTrue(page.isFinishing());
        return p.a;
    }
}
