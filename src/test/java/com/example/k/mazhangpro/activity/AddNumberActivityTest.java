/*
 * Drives the add-number screen through its checks and saving, then checks that the water-query
 * screen's number field offers the saved numbers. The static open helper taps a labelled entry on
 * MainActivity, asserts that the intent targets the expected class, and launches it. save fills
 * both fields and clicks save. WaterActivity is launched before any number is saved, so the test
 * only passes if the field reads the stored numbers when it is tapped.
 */
package com.example.k.mazhangpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.entity.HouseholdNumber;
import com.example.k.mazhangpro.view.NumberEditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class AddNumberActivityTest extends BaseJobTest {

    /** Opens the launcher entry with this label, which is to start the given screen. */
    static <T extends Activity> T open(MainActivity main, String label, Class<T> type) {
        Intent next = tapEntry(main, label);
        // The class-name check fails early if the label leads to another screen, before anything
        // is launched.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    static void save(Activity add, String number, String desc) {
        ((EditText) add.findViewById(R.id.number)).setText(number);
        ((EditText) add.findViewById(R.id.desc)).setText(desc);
        Click.on(add.findViewById(R.id.save));
    }

    @Test
    public void addedNumbersAreKeptAndOfferedWhenQueryingWater() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        WaterActivity water = open(main, "水费查询", WaterActivity.class);
        AddNumberActivity add = open(main, "添加户号", AddNumberActivity.class);

        // With both fields empty, each EditText gets its own error, so validation reports every
        // empty field.
        save(add, "", "");
        assertEquals("请输入户号", ((EditText) add.findViewById(R.id.number)).getError().toString());
        assertEquals("请输入备注", ((EditText) add.findViewById(R.id.desc)).getError().toString());
        // A number alone still fails on the missing description. The absent toast and the empty
        // HouseholdNumber table below confirm that neither attempt saved anything.
        save(add, "100001", "");
        assertEquals("请输入备注", ((EditText) add.findViewById(R.id.desc)).getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(App.me().orm().query(HouseholdNumber.class).isEmpty());
        save(add, "208867", "父母家");
        waitForToast("保存成功");
        // This is saved second, and it is offered at index 1 after 208867 at index 0, which is the
        // order of saving.
        save(add, "100001", "家里");

        NumberEditText number = (NumberEditText) water.findViewById(R.id.number);
        Click.on(number);
        ListAdapter offered = number.getAdapter();
        assertEquals(2, offered.getCount());
        assertEquals("208867", offered.getItem(0));
        assertTrue(number.isPopupShowing());
        ((ListPopupWindow) ReflectionHelpers.getField(number, "mPopup")).performItemClick(1);
        assertEquals("100001", number.getText().toString());
        Click.on(water.findViewById(R.id.query));
        ListView bills = (ListView) water.findViewById(R.id.list);
        // Querying with the chosen number must give exactly one bill row once the reply has been
        // applied.
        waitFor(() -> bills.getCount() == 1);
    }
}
