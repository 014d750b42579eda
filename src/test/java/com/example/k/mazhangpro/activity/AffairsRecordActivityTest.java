/*
 * Checks that stored AffairsRecord rows are listed and that only a finished one shows a move
 * button, which removes its row from the list.
 */
package com.example.k.mazhangpro.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.entity.AffairsRecord;

import org.junit.Test;

public class AffairsRecordActivityTest extends BaseJobTest {

    @Test
    public void storedAffairsAreListedAndOnlyFinishedOnesCanBeMovedAway() {
        // finish runs 1 then 0, so the finished 事项1 is saved first and the unfinished 事项0 second.
        // Row 0 is the finished one, which is why only its move button is visible.
        for (int finish = 1; finish >= 0; finish--) {
            AffairsRecord record = new AffairsRecord();
            record.project = "事项" + finish;
            record.finish_type = finish;
            App.me().orm().save(record);
        }
        AffairsRecordActivity a = launch(AffairsRecordActivity.class);
        ListView list = (ListView) a.findViewById(R.id.list);
        assertEquals(2, list.getCount());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.move).getVisibility());
        View move = list.getAdapter().getView(0, null, list).findViewById(R.id.move);
        assertEquals(View.VISIBLE, move.getVisibility());
        // The click drops the row at once, with no waiting, and leaves only the unfinished record.
        move.performClick();
        assertEquals(1, list.getCount());
        assertEquals("事项0", ((AffairsRecord) list.getItemAtPosition(0)).project);
    }
}
