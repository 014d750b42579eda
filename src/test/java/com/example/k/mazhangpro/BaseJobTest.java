package com.example.k.mazhangpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import in.srain.cube.views.ptr.PtrFrameLayout;

import com.example.k.mazhangpro.activity.MainActivity;
import com.example.k.mazhangpro.entity.LoginResponse;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Every job test runs against the stand-in back end, reached through the proxy settings. */
@RunWith(RobolectricTestRunner.class)
public abstract class BaseJobTest {
    protected BackendServer server;

    @Before
    public void startBackend() {
        server = BackendServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Signs in user A of the back end's data, as LoginWebActivity would. */
    protected static LoginResponse signIn() {
        LoginResponse login = new LoginResponse();
        login.id = "U1001";
        login.uuid = "U1001";
        login.phone = "13800000001";
        App.me().login(login);
        return login;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, null);
    }

    /**
     * Starts the activity as the host does. Robolectric's clock stands still while it runs the
     * looper, so the pull-to-refresh scroll animations are made instant, or they would never end.
     */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        instantPull(controller.get().getWindow().getDecorView());
        return controller.start().postCreate(null).resume().visible().get();
    }

    /** Taps the launcher entry with this label and returns the intent that it started. */
    protected static Intent tapEntry(MainActivity main, String label) {
        ListView entries = (ListView) main.findViewById(R.id.list);
        for (int i = 0; i < entries.getCount(); i++) {
            if (label.equals(entries.getItemAtPosition(i))) {
                entries.performItemClick(null, i, i);
            }
        }
        return shadowOf(main).getNextStartedActivity();
    }

    static void instantPull(View view) {
        if (view instanceof PtrFrameLayout) {
            ((PtrFrameLayout) view).setDurationToClose(0);
            ((PtrFrameLayout) view).setDurationToCloseHeader(0);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                instantPull(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Runs the main looper, and its clock, until the condition holds or 10 s pass. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
