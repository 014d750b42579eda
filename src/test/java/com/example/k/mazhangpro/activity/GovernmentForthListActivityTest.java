/*
 * Follows a department row from GovernmentDepartAdapter into GovernmentForthListActivity, then
 * checks paging on scroll and that an item opens ServiceGuideActivity with its code and title. The
 * adapter is hosted in a bare RecyclerView on a plain Activity, so the intent it starts is read
 * from that host activity.
 */
package com.example.k.mazhangpro.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.adapter.GovernmentDepartAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

public class GovernmentForthListActivityTest extends BaseJobTest {

    @Test
    public void departmentRowOpensItsItemsPagedOnScrollAndAnItemOpensItsGuide() {
        Activity host = launch(Activity.class);
        HashMap<String, String> row = new HashMap<>();
        row.put("name", "民政局");
        row.put("id", "dep-civil");
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        rows.add(row);
        RecyclerView departs = new RecyclerView(host);
        departs.setLayoutManager(new LinearLayoutManager(host));
        departs.setAdapter(new GovernmentDepartAdapter(host, rows));
        // Measuring and laying out by hand makes the RecyclerView create its rows; without a
        // layout pass, getChildAt(0) would have no row to return.
        departs.measure(0, 0);
        departs.layout(0, 0, 480, 800);
        departs.getChildAt(0).findViewById(R.id.title).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();

        GovernmentForthListActivity a = launch(GovernmentForthListActivity.class, intent);
        assertEquals("民政局", text(a, R.id.header_title));
        ListView list = (ListView) a.findViewById(R.id.list);
        // The first page holds 10 items. Scrolling to the end loads the next page, 2 more here,
        // for 12 in total.
        waitFor(() -> list.getCount() == 10);
        ZhenVillageHelpActivityTest.scrollToEnd(list);
        waitFor(() -> list.getCount() == 12);
        // The item is clicked with a null view at position 0, and its intent must carry that
        // item's service code and title.
        list.performItemClick(null, 0, 0);
        Intent guide = shadowOf(a).getNextStartedActivity();
        assertEquals(ServiceGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("C001", guide.getStringExtra("serviceCode"));
        assertEquals("结婚登记", guide.getStringExtra("title"));
    }
}
