/*
 * Taps each entry of LifeServiceActivity and checks the activity it starts and that intent's mark
 * extra. It then checks that the back button and a back_home event each finish a screen.
 */
package com.example.k.mazhangpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;

public class LifeServiceActivityTest extends BaseJobTest {

    @Test
    public void entriesOpenTheirScreensAndBackOrBackHomeClose() {
        LifeServiceActivity a = launch(LifeServiceActivity.class);
        // Each row holds a view id, the expected target class and the expected mark. null means no
        // mark, since getStringExtra returns null for a missing key.
        Object[][] entries = {{R.id.phone, PhoneCostActivity.class, null}, {R.id.telecom, TelecomActivity.class, null},
                {R.id.hospital, WebViewActivity.class, "hospital"}, {R.id.bus, WebViewActivity.class, "bus"},
                {R.id.electric, WebViewActivity.class, "electric"}, {R.id.law, WebViewActivity.class, "law"},
                {R.id.qa, WebViewActivity.class, "qa"}, {R.id.consult, ConsultActivity.class, null},
                {R.id.express, ExpressQueryActivity.class, null}, {R.id.traffic, TrafficActivity.class, null}};
        for (Object[] e : entries) {
            a.findViewById((Integer) e[0]).performClick();
            // The main looper is idled so that any start posted by the click has run before the
            // intent is read.
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), next.getComponent().getClassName());
            assertEquals(e[2], next.getStringExtra("mark"));
        }
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
        LifeServiceActivity b = launch(LifeServiceActivity.class);
        // An event with the tag back_home, posted on the default bus, must finish the second
        // instance.
        EventBus.getDefault().post("", "back_home");
        assertTrue(b.isFinishing());
    }
}
