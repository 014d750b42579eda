/*
 * Exercises the cost-record screen's grouped list and the chart screen it opens, for a signed-in
 * user and for a user without records. The expected names, totals and dates come from the test
 * server's data for the signed-in user. assertRow picks view ids by how many texts it is given:
 * two means a group header (name and total), four means a child record row. arrow returns the
 * drawable resource that a row's action image was created from, which tells an expanded group from
 * a collapsed one.
 */
package com.example.k.mazhangpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.entity.LoginResponse;

import org.junit.Test;

public class CostRecordActivityTest extends BaseJobTest {

    @Test
    public void recordsAreGroupedWithTheFirstGroupExpanded() {
        signIn();
        CostRecordActivity records = launch(CostRecordActivity.class);
        ExpandableListView list = (ExpandableListView) records.findViewById(R.id.list);
        // The screen expands group 0 by itself after loading, so the test waits for both the data
        // and the expansion.
        waitFor(() -> list.getCount() > 0 && list.isGroupExpanded(0));
        assertEquals(View.GONE, records.findViewById(R.id.logo).getVisibility());
        // flat rows: 话费, its 3 records, 水费
        assertEquals(5, list.getCount());
        assertRow(list, 0, "话费", "￥180.00");
        assertEquals(R.drawable.ic_action_drop, arrow(list, 0));
        assertRow(list, 1, "手机号：", "13800000001", "2024-04-05 08:15", "￥100.00");
        assertRow(list, 4, "水费", "￥115.70");
        assertEquals(R.drawable.ic_action_go, arrow(list, 4));

        // After 话费 is collapsed and 水费 expanded, the flat positions shift: 0 is 话费, 1 is 水费 and 2
        // is 水费's first record.
        list.collapseGroup(0);
        list.expandGroup(1);
        assertEquals(R.drawable.ic_action_go, arrow(list, 0));
        assertEquals(R.drawable.ic_action_drop, arrow(list, 1));
        assertRow(list, 2, "户号：", "100001", "2024-03-16 12:00", "￥38.20");
    }

    @Test
    public void userWithoutRecordsIsToldAndSeesTheLogo() {
        LoginResponse b = signIn();
        // Logging in again with another id and phone makes the screen query a user that has no
        // records, which leads to the toast and the visible logo.
        b.id = "U1002";
        b.phone = "13800000002";
        App.me().login(b);
        CostRecordActivity records = launch(CostRecordActivity.class);
        waitForToast("您当前没有消费记录");
        assertEquals(View.VISIBLE, records.findViewById(R.id.logo).getVisibility());
    }

    @Test
    public void chartOpensFromRecordsWithBarsScaledToTheLargestMonth() {
        signIn();
        CostRecordActivity records = launch(CostRecordActivity.class);
        Click.on(records.findViewById(R.id.chart));
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(ChartActivity.class.getName(), next.getComponent().getClassName());
        ChartActivity chart = launch(ChartActivity.class, next);
        ViewGroup rows = (ViewGroup) chart.findViewById(R.id.chart);
        waitFor(() -> rows.getChildCount() == 4);
        float[] amounts = {85.5f, 72f, 38.2f, 100f};
        // Each bar is scaled to the largest month, which gets the full 200 dp converted by the
        // display density. With density 1, the 72.00 row is (int)(200*72/100) = 144 px and the
        // 100.00 row is 200 px.
        float full = 200 * chart.getResources().getDisplayMetrics().density;
        for (int i = 0; i < 4; i++) {
            View row = rows.getChildAt(i);
            assertEquals((i + 1) + "月", ((TextView) row.findViewById(R.id.month)).getText().toString());
            assertEquals(String.format("￥%.2f", amounts[i]), ((TextView) row.findViewById(R.id.amount)).getText().toString());
            assertEquals((int) (full * amounts[i] / 100), row.findViewById(R.id.bar).getLayoutParams().width);
        }
    }

    @Test
    public void withoutLoginRecordsAndChartClose() {
        // Without a signed-in user, both screens finish during launch.
        assertTrue(launch(CostRecordActivity.class).isFinishing());
        assertTrue(launch(ChartActivity.class).isFinishing());
    }

    static void assertRow(ExpandableListView list, int position, String... texts) {
        View row = list.getAdapter().getView(position, null, list);
        int[] ids = texts.length == 2 ? new int[]{R.id.order, R.id.amounts}
                : new int[]{R.id.number_text, R.id.number, R.id.date, R.id.amount};
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], ((TextView) row.findViewById(ids[i])).getText().toString());
        }
    }

    static int arrow(ExpandableListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return shadowOf(((ImageView) row.findViewById(R.id.action)).getDrawable()).getCreatedFromResId();
    }
}
