/*
 * Exercises the town service-station screen: its item list pages in as it is scrolled, a tab
 * filters the items, a row opens a service guide, a drawer lists the town's villages, and a posted
 * submit event closes the screen. scrollToEnd is public so AffairsRecordFragmentTest can page its
 * own list the same way.
 */
package com.example.k.mazhangpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.AbsListView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.entity.AllVillage;
import com.example.k.mazhangpro.entity.GovernmentForthTypes;
import com.example.k.mazhangpro.util.ApiMsg;
import com.example.k.mazhangpro.util.AsyncHttpDialog;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;

public class ZhenVillageHelpActivityTest extends BaseJobTest {

    /**
     * The title, typeCode and flag extras select a town's station. The header is expected to be
     * the title followed by 办事站.
     */
    static Intent town() {
        return new Intent().putExtra("title", "麻章镇").putExtra("typeCode", "440811100").putExtra("flag", "town");
    }

    /** Shows the list's last row and ends the scroll there, telling the list's OnScrollListener as the ListView does. */
    public static void scrollToEnd(ListView list) {
        int last = list.getCount() - 1;
        list.setSelection(last);
        waitFor(() -> list.getLastVisiblePosition() == last);
        try {
            // The listener sits in AbsListView's private mOnScrollListener field and is read by
            // reflection. If the field cannot be read, the ReflectiveOperationException becomes an
            // AssertionError so the case fails.
            Field field = AbsListView.class.getDeclaredField("mOnScrollListener");
            field.setAccessible(true);
            ((AbsListView.OnScrollListener) field.get(list))
                    .onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void stationPagesItemsFiltersByTabListsItsVillagesAndClosesOnSubmit() {
        ZhenVillageHelpActivity a = launch(ZhenVillageHelpActivity.class, town());
        assertEquals("麻章镇办事站", text(a, R.id.header_title));
        ListView list = (ListView) a.findViewById(R.id.list);
        // Pages hold ten rows: the count goes 10, then 20, then 25, so the station has 25 items
        // and the last page holds five.
        waitFor(() -> list.getCount() == 10);
        scrollToEnd(list);
        waitFor(() -> list.getCount() == 20);
        scrollToEnd(list);
        waitFor(() -> list.getCount() == 25);
        // The 25th row is S025, so rows keep their order across pages.
        assertEquals("S025", ((GovernmentForthTypes) list.getItemAtPosition(24)).getServiceCode());

        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitFor(() -> list.getCount() == 5);
        // a refused list reply leaves the shown rows in place
        AsyncHttpDialog items = ReflectionHelpers.getField(a, "uploadForthTypes");
        items.onSuccess(JSON.parseObject("{\"success\":\"false\",\"msg\":\"查询失败\"}", ApiMsg.class));
        assertEquals(5, list.getAdapter().getCount());
        // The first filtered row opens ServiceGuideActivity and passes the item's serviceCode and
        // name as extras.
        list.performItemClick(null, 0, 0);
        Intent guide = shadowOf(a).getNextStartedActivity();
        assertEquals(ServiceGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("S001", guide.getStringExtra("serviceCode"));
        assertEquals("生育登记服务", guide.getStringExtra("title"));

        a.findViewById(R.id.drawerimg).performClick();
        ListView villages = (ListView) a.findViewById(R.id.village_list);
        waitFor(() -> villages.getCount() > 0);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < villages.getCount(); i++) {
            names.append(((AllVillage) villages.getItemAtPosition(i)).getVillageName()).append(' ');
        }
        // The villages are listed in the order the reply gives, each name followed by a space.
        assertEquals("湖村 麻章村 瑞云村 旧县村 ", names.toString());
        // Opening the drawer leaves the item list untouched.
        assertEquals(5, list.getCount());

        // A String event with the tag SubmitItemApply is enough to finish the screen.
        EventBus.getDefault().post("submit", "SubmitItemApply");
        waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
    }
}
