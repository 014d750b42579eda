/*
 * Checks the application-records fragment inside ProgressDetailActivity. It shows a sign-in prompt
 * until a login event tagged LoginActivity.onLoginSuccess arrives, then loads the user's
 * applications ten at a time as the list is scrolled. A row opens its progress, and the list
 * empties on logout. A second case checks that a refused load finishing after the fragment was
 * removed shows no toast.
 */
package com.example.k.mazhangpro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.activity.ProgressDetailActivity;
import com.example.k.mazhangpro.activity.SchedulequeryActivity;
import com.example.k.mazhangpro.activity.ZhenVillageHelpActivityTest;
import com.example.k.mazhangpro.entity.LoginResponse;
import com.example.k.mazhangpro.entity.Record;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

public class AffairsRecordFragmentTest extends BaseJobTest {

    @Test
    public void applicationsWaitForSignInPageToTheThirdPageOpenProgressAndClearOnLogout() {
        ProgressDetailActivity a = launch(ProgressDetailActivity.class);
        TextView noData = (TextView) a.findViewById(R.id.no_data);
        assertEquals("请先登录哦^-^", noData.getText().toString());
        assertEquals(View.VISIBLE, noData.getVisibility());

        // The fragment learns the user only from this event, so the value signIn returns is posted
        // as the login.
        EventBus.getDefault().post(signIn(), "LoginActivity.onLoginSuccess");
        ListView list = (ListView) a.findViewById(R.id.list);
        waitFor(() -> list.getCount() == 10);
        assertEquals(View.GONE, noData.getVisibility());
        ZhenVillageHelpActivityTest.scrollToEnd(list);
        waitFor(() -> list.getCount() == 20);
        ZhenVillageHelpActivityTest.scrollToEnd(list);
        waitFor(() -> list.getCount() == 25);
        // Row 24 holds R0001 while row 0 opens R0025, so applications are listed newest first.
        assertEquals("R0001", ((Record) list.getItemAtPosition(24)).getItemApplyLsh());

        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SchedulequeryActivity.class.getName(), next.getComponent().getClassName());
        // The row's application code is passed on as receiptCode.
        assertEquals("R0025", next.getStringExtra("receiptCode"));

        App.me().logout();
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getCount());
    }

    @Test
    public void aRefusalArrivingAfterTheScreenClosedIsDropped() {
        LoginResponse unknown = new LoginResponse();
        // U404 is not a known user, so the load is expected to be refused.
        unknown.id = "U404";
        FragmentManager fragments = launch(ProgressDetailActivity.class).getSupportFragmentManager();
        EventBus.getDefault().post(unknown, "LoginActivity.onLoginSuccess");
        // commitNow removes the fragment at once, before the refusal can arrive.
        fragments.beginTransaction().remove(fragments.findFragmentById(R.id.records)).commitNow();
        // Waits 1.5 seconds of wall time so the reply has a chance to come back. No toast
        // afterwards means the late refusal was dropped.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
