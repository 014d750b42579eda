/*
 * Covers sign-in through the web page bridge, the user centre and the profile screen, against the
 * test server. toAndroid calls the page's injs JavaScript interface as the WebView would, on its
 * own thread, and the tests check what LoginWebActivity stores, posts on the event bus and loads.
 * userA reads the first user in the server's data, so profile saves are checked at the server and
 * not only on screen. click enables ButterKnife clicks before clicking, and next asserts the class
 * of the next started activity.
 */
package com.example.k.mazhangpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.entity.LoginResponse;

import java.lang.reflect.Method;
import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class UserScreensTest extends BaseJobTest {

    /**
     * The user is read fresh on each call, so it reflects whatever the app has since sent to the
     * server.
     */
    JSONObject userA() {
        return server.data().getJSONArray("users").getJSONObject(0);
    }

    /** ButterKnife re-enables clicks by a post that Robolectric drops between tests: enable first. */
    static void click(Activity activity, int id) {
        Click.on(activity.findViewById(id));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call sees only a later
     * start.
     */
    static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void pageSignInStoresThePostedUserAndCloses() throws Exception {
        LoginResponse[] posted = {null};
        // The anonymous subscriber records the LoginResponse posted with the tag
        // LoginActivity.onLoginSuccess. It is registered before launch so that post cannot be
        // missed.
        EventBus.getDefault().register(new Object() {
            @Subscriber(tag = "LoginActivity.onLoginSuccess")
            void on(LoginResponse login) {
                posted[0] = login;
            }
        });
        LoginWebActivity web = launch(LoginWebActivity.class);
        // The extproperties entries are key=value strings, and the address entry must end up in
        // LoginResponse.address.
        toAndroid(web, "{\"useridcode\":\"U9\",\"cn\":\"王五\",\"idcardnumber\":\"440811\","
                + "\"telephonenumber\":\"13900000009\",\"tokenid\":\"T9\",\"mail\":\"w@x.cn\","
                + "\"extproperties\":[\"level=2\",\"address=麻章镇湖村\"]}");
        waitFor(() -> posted[0] != null);
        LoginResponse me = App.me().login();
        // assertSame shows that the posted object is the one held as the current login.
        assertSame(me, posted[0]);
        assertEquals("U9", me.id);
        // useridcode fills both id and uuid.
        assertEquals("U9", me.uuid);
        assertEquals("王五", me.realName);
        assertEquals("440811", me.idcard);
        assertEquals("T9", me.tokenid);
        assertEquals("w@x.cn", me.mail);
        assertEquals("麻章镇湖村", me.address);
        // The stored LoginResponse row keeps the telephone number from the payload.
        assertEquals("13900000009", App.me().orm().query(LoginResponse.class).get(0).phone);
        assertTrue(web.isFinishing());
    }

    /** Calls the page bridge from a thread of its own, as the WebView does. */
    static void toAndroid(LoginWebActivity web, String json) throws Exception {
        Object injs = shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("injs");
        Method toAndroid = injs.getClass().getMethod("toAndroid", String.class);
        toAndroid.setAccessible(true);
        // The thread is joined, so the bridge call has returned before the caller starts waiting
        // on its effects.
        Thread page = new Thread(() -> {
            try {
                toAndroid.invoke(injs, json);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        page.start();
        page.join();
    }

    @Test
    public void signInPageIsSecureReturnsAfterAPasswordChangeAndTakesAnEmptyAddress() throws Exception {
        LoginWebActivity web = launch(LoginWebActivity.class);
        WebView view = (WebView) web.findViewById(R.id.webView);
        String page = shadowOf(view).getLastLoadedUrl();
        // The sign-in page must load over https, and its redirect_uri must be the URL-encoded
        // portal callback.
        assertTrue(page.startsWith("https://"));
        assertTrue(page.endsWith("redirect_uri="
                + URLEncoder.encode("http://www.portal.example:8080/portal/registerController.do?mcallback")));
        // A JS alert carrying the password-change message must make the WebView load the sign-in
        // URL again. The JsResult's listener does nothing here.
        shadowOf(view).getWebChromeClient().onJsAlert(view, page, "修改成功", new JsResult(r -> { }));
        assertEquals(page, shadowOf(view).getLastLoadedUrl());

        // An address entry with nothing after the equals sign must give an empty address.
        toAndroid(web, "{\"useridcode\":\"U9\",\"extproperties\":[\"address=\"]}");
        waitFor(web::isFinishing);
        assertEquals("", App.me().login().address);
    }

    @Test
    public void userCentreShowsTheNameAndLogsOut() throws Exception {
        signIn();
        UserCenterActivity centre = launch(UserCenterActivity.class);
        // The centre loads the user name from the server, so the test waits until the expected
        // name appears.
        waitFor(() -> "zhangsan".equals(text(centre, R.id.user_name)));
        click(centre, R.id.logout);
        // Logout clears the login at once, then opens the sign-in page and finishes the centre.
        assertNull(App.me().login());
        next(centre, LoginWebActivity.class);
        assertTrue(centre.isFinishing());
    }

    @Test
    public void signedOutLogoutOpensSignInAndTheRecordsStayEmpty() {
        // MainActivity is launched first so that its signed-out prompt can be checked after the
        // logout.
        MainActivity main = launch(MainActivity.class);
        UserCenterActivity centre = launch(UserCenterActivity.class);
        click(centre, R.id.logout);
        next(centre, LoginWebActivity.class);
        assertTrue(centre.isFinishing());
        assertEquals("请先登录哦^-^", text(main, R.id.no_data));
    }

    @Test
    public void profileLoadsRefusesAnEmptyNameAndSavesTheNewOne() throws Exception {
        signIn();
        UserCenterActivity centre = launch(UserCenterActivity.class);
        UserInfoActicity info = launch(UserInfoActicity.class);
        // Both screens load the name, and waiting for both makes the later check of the centre's
        // name meaningful.
        waitFor(() -> "zhangsan".equals(text(info, R.id.name)) && "zhangsan".equals(text(centre, R.id.user_name)));
        assertEquals("张三", text(info, R.id.real_name));
        assertEquals("440811199001011234", text(info, R.id.idcard));
        assertEquals("13800000001", text(info, R.id.phone));
        assertEquals("麻章镇湖村", text(info, R.id.cunzen));

        TextView name = (TextView) info.findViewById(R.id.name);
        name.setText("");
        // An empty name is refused on the field itself, and no dialog is left showing.
        click(info, R.id.save);
        assertEquals("请输入用户名", name.getError().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        name.setText("zhang3");
        click(info, R.id.save);
        waitFor(info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The centre, still open, must show the new name, so a save also updates that screen.
        assertEquals("zhang3", text(centre, R.id.user_name));
        assertEquals("zhang3", userA().getString("userName"));
    }

    @Test
    public void profileWithoutLoginOpensSignInSavesAfterItAndADownServerIsReported() {
        // Without login the profile opens the sign-in page at once, and again when saving. After
        // signIn, the same instance saves.
        UserInfoActicity first = launch(UserInfoActicity.class);
        next(first, LoginWebActivity.class);
        ((TextView) first.findViewById(R.id.name)).setText("zhang3");
        click(first, R.id.save);
        next(first, LoginWebActivity.class);
        signIn();
        click(first, R.id.save);
        waitFor(first::isFinishing);
        assertEquals("zhang3", userA().getString("userName"));
        // With the server stopped, a new profile screen toasts the network error, hides its dialog
        // and leaves the name empty.
        server.stop();
        UserInfoActicity info = launch(UserInfoActicity.class);
        waitForToast("网络请求错误");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(info, R.id.name));
    }

    @Test
    public void pickedVillageIsShownAndSaved() throws Exception {
        signIn();
        UserInfoActicity info = launch(UserInfoActicity.class);
        waitFor(() -> "麻章镇湖村".equals(text(info, R.id.cunzen)));
        click(info, R.id.cunzen);
        TownListActivity towns = launch(TownListActivity.class, next(info, TownListActivity.class));
        ListView list = (ListView) towns.findViewById(R.id.list);
        // Eight village rows load, and row 5 shows the town and the village separated by a space.
        waitFor(() -> list.getCount() == 8);
        assertEquals("湖光 新村", list.getItemAtPosition(5));
        // Picking row 5 finishes the list, and the profile shows both names joined without the
        // space. Saving sends them as separate zName and cName values and leaves userName
        // unchanged.
        list.performItemClick(null, 5, 5);
        assertTrue(towns.isFinishing());
        assertEquals("湖光新村", text(info, R.id.cunzen));
        click(info, R.id.save);
        waitFor(info::isFinishing);
        assertEquals("湖光", userA().getString("zName"));
        assertEquals("新村", userA().getString("cName"));
        assertEquals("zhangsan", userA().getString("userName"));
    }
}
