/*
 * Drives ServiceGuideActivity through ticking material check boxes, keeping the ticks across a
 * redraw, and applying. open passes the service code and a fixed title. box asks the adapter for a
 * row's view with the current child as convertView, so it returns the state after rebinding.
 * Applying while signed out opens LoginWebActivity and keeps the screen. After signIn, the
 * application reaches the test server with the ticked material ids, an AffairsRecord is stored,
 * and the ZhenVillageHelpActivity launched first also finishes.
 */
package com.example.k.mazhangpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.adapter.MaterialAdapter;
import com.example.k.mazhangpro.entity.AffairsRecord;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class ServiceGuideActivityTest extends BaseJobTest {

    static ServiceGuideActivity open(String serviceCode) {
        return launch(ServiceGuideActivity.class,
                new Intent().putExtra("serviceCode", serviceCode).putExtra("title", "生育登记服务"));
    }

    static CheckBox box(ListView list, int position) {
        return (CheckBox) list.getAdapter().getView(position, list.getChildAt(position), list).findViewById(R.id.perfect);
    }

    @Test
    public void ticksSurviveARedrawAndTheApplicationNeedsALoginIsRecordedAndClosesTheStation() {
        // The station is launched first so the test can see it finish once the application
        // succeeds.
        ZhenVillageHelpActivity station = launch(ZhenVillageHelpActivity.class, ZhenVillageHelpActivityTest.town());
        ServiceGuideActivity a = open("S001");
        ListView list = (ListView) a.findViewById(R.id.list);
        // All three material rows must be laid out before their boxes can be clicked.
        waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(0).findViewById(R.id.perfect).performClick();
        list.getChildAt(2).findViewById(R.id.perfect).performClick();
        ((MaterialAdapter) list.getAdapter()).notifyDataSetChanged();
        assertTrue(box(list, 0).isChecked());
        assertFalse(box(list, 1).isChecked());
        assertTrue(box(list, 2).isChecked());

        a.findViewById(R.id.apply).performClick();
        assertEquals(LoginWebActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(a.isFinishing());

        signIn();
        a.findViewById(R.id.apply).performClick();
        waitFor(a::isFinishing);
        JSONArray applications = server.data().getJSONArray("applications");
        JSONObject sent = applications.getJSONObject(applications.size() - 1);
        assertEquals("R0026", sent.getString("itemApplyLsh"));
        assertEquals("U1001", sent.getString("userId"));
        assertEquals("S001", sent.getString("serviceCode"));
        // The ids are compared as sets so their order in the comma-separated value does not
        // matter. The ticked rows 0 and 2 must give M001 and M003.
        assertEquals(new HashSet<>(Arrays.asList("M001", "M003")),
                new HashSet<>(Arrays.asList(sent.getString("clIds").split(","))));
        List<AffairsRecord> stored = App.me().orm().query(AffairsRecord.class);
        assertEquals(1, stored.size());
        assertEquals("生育登记服务", stored.get(0).project);
        // The stored progress text carries the receipt number R0026 from the server's reply.
        assertTrue(stored.get(0).progress.contains("R0026"));
        waitFor(station::isFinishing);
    }

    @Test
    public void unknownItemToastsTheServerMessage() {
        open("S999");
        waitForToast("事项不存在");
    }
}
