/*
 * Checks the screens that wrap a WebView: the URL each one loads, how page titles and JavaScript
 * alerts are shown, how back presses move through history, and what the bridge object named injs
 * does. The helpers reach the WebView through Robolectric's ShadowWebView, so the cases call the
 * WebChromeClient and the bridge methods directly instead of running page scripts. Every screen
 * checked here must give its WebView the id webView.
 */
package com.example.k.mazhangpro.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.R;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

public class WebPagesTest extends BaseJobTest {
    /**
     * Base address that the portal pages are expected to load from; the expected URLs are built by
     * appending a page name.
     */
    static final String PORTAL = "http://portal.example:8080/portal/webpage/views/app/";

    static ShadowWebView web(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webView));
    }

    /**
     * Calls a public no-argument bridge method by name, as page script would. A missing name
     * throws NoSuchMethodException and fails the case.
     */
    static void js(Activity a, String name) throws Exception {
        Object injs = web(a).getJavascriptInterface("injs");
        Method m = injs.getClass().getMethod(name);
        m.setAccessible(true);
        m.invoke(injs);
    }

    /**
     * Hands a title to the chrome client as if the page had reported it.
     */
    static void title(Activity a, String title) {
        web(a).getWebChromeClient().onReceivedTitle(a.findViewById(R.id.webView), title);
    }

    /**
     * The client must return true, meaning it handled the alert, and must confirm the JsResult,
     * which ok records. The message is then expected to appear as a toast.
     */
    static void alertBecomesToast(Activity a) {
        boolean[] ok = {false};
        assertTrue(web(a).getWebChromeClient().onJsAlert(a.findViewById(R.id.webView), null, "已提交",
                new JsResult(r -> ok[0] = r.getResult())));
        assertTrue(ok[0]);
        waitForToast("已提交");
    }

    static String startedClass(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * WebViewActivity picks its page from the mark extra.
     */
    static WebViewActivity mark(String mark) {
        return launch(WebViewActivity.class, new Intent().putExtra("mark", mark));
    }

    @Test
    public void portalPageShowsTitleAlertsGoesBackAndOpensPhoneCost() throws Exception {
        WebViewActivity a = mark("news");
        assertEquals(PORTAL + "mazhang_news.html", web(a).getLastLoadedUrl());
        title(a, "新闻动态");
        assertEquals("新闻动态", text(a, R.id.navbar_title));
        alertBecomesToast(a);
        // Two history entries make a step back possible. toPhoneFinish is then expected to go back
        // exactly once, and the case polls until it has.
        web(a).pushEntryToHistory(PORTAL + "mazhang_news.html");
        web(a).pushEntryToHistory(PORTAL + "news_detail.html");
        js(a, "toPhoneFinish");
        waitFor(() -> web(a).getGoBackInvocations() == 1);
        // This bridge call opens the phone-cost screen and finishes the web screen.
        js(a, "androidPhoneCost");
        assertEquals(PhoneCostActivity.class.getName(), startedClass(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void outsideSiteHasFixedTitleAndNoBridgeAndConsultCarriesTheLogin() throws Exception {
        WebViewActivity a = mark("bus");
        assertEquals("https://m.changtu.com/city/zhanjiangshi/", web(a).getLastLoadedUrl());
        title(a, "长途汽车");
        // On the outside site, the page's own title is ignored in favour of a fixed one.
        assertEquals("汽车购票", text(a, R.id.navbar_title));
        // On this site the bridge call does nothing: no screen starts and this one stays open.
        js(a, "androidPhoneCost");
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        signIn();
        // After signIn, the consult page carries the signed-in user's id, U1001, as its id
        // parameter.
        assertEquals(PORTAL + "collect_question.html?id=U1001", web(mark("consult")).getLastLoadedUrl());
    }

    @Test
    public void expressAndTrafficLoadTheirPortalPages() {
        assertEquals(PORTAL + "express_query.html", web(launch(ExpressQueryActivity.class)).getLastLoadedUrl());
        assertEquals(PORTAL + "traffic.html", web(launch(TrafficActivity.class)).getLastLoadedUrl());
    }

    @Test
    public void conveniencePageTitleAlertBackAndBridge() throws Exception {
        // The convenience home page lives on a different host from PORTAL.
        String home = "http://www.service.example:8080/portal/webpage/views/app/public-service.html";
        ConvenienceActivity a = launch(ConvenienceActivity.class);
        assertEquals(home, web(a).getLastLoadedUrl());
        // Before any page title arrives, the bar shows the screen's own title.
        assertEquals("便民服务", text(a, R.id.title));
        title(a, "便民服务大厅");
        assertEquals("便民服务大厅", text(a, R.id.title));
        alertBecomesToast(a);
        web(a).pushEntryToHistory(home);
        web(a).pushEntryToHistory(PORTAL + "water.html");
        // With history to go back to, a back press steps the WebView back to home and keeps the
        // screen open.
        a.findViewById(R.id.back).performClick();
        assertEquals(home, ((WebView) a.findViewById(R.id.webView)).getUrl());
        assertFalse(a.isFinishing());
        // Pending main-thread work is run first. The second press then has no page to go back to,
        // so it finishes the screen.
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
        // A fresh screen is needed for the bridge call because a is already finishing.
        ConvenienceActivity b = launch(ConvenienceActivity.class);
        js(b, "androidPhoneCost");
        assertEquals(PhoneCostActivity.class.getName(), startedClass(b));
        assertTrue(b.isFinishing());
    }
}
