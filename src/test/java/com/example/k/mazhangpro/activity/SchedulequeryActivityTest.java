/*
 * Opens SchedulequeryActivity with a receiptCode extra and checks how the progress reply fills its
 * panels. PANELS lists all nine stage panels. R0001 fills every one of them, R0002 only the
 * submission and acceptance panels with the rest GONE, and R9999 gets a failure toast.
 */
package com.example.k.mazhangpro.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.R;

import org.junit.Test;

public class SchedulequeryActivityTest extends BaseJobTest {
    static final int[] PANELS = {R.id.sb_total, R.id.ysl_total, R.id.sl_total, R.id.bzsl_total,
            R.id.tbcxsq_total, R.id.tbcxjg_total, R.id.sp_total, R.id.bj_total, R.id.lqdj_total};

    static SchedulequeryActivity open(String receiptCode) {
        return launch(SchedulequeryActivity.class, new Intent().putExtra("receiptCode", receiptCode));
    }

    @Test
    public void progressFillsThePanelsPresentHidesTheOthersAndReportsAnEmptyReply() {
        SchedulequeryActivity a = open("R0001");
        // lqdj_total becoming visible is taken as the sign that the reply has been applied; the
        // loop then checks all nine panels.
        waitFor(() -> a.findViewById(R.id.lqdj_total).getVisibility() == View.VISIBLE);
        for (int id : PANELS) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        }
        assertEquals("申请人：张三", text(a, R.id.sbr));
        assertEquals("预受理：不受理", text(a, R.id.ysljg));
        assertEquals("不受理原因：材料不齐全", text(a, R.id.bslyy));
        assertEquals("受理：受理", text(a, R.id.sljg));
        assertEquals("补正材料清单：户口簿复印件", text(a, R.id.bzclqd));
        assertEquals("特别程序批准人：赵六", text(a, R.id.tbcxpzr));
        assertEquals("特别程序结果：核查通过", text(a, R.id.tbcxjg));
        assertEquals("办结：出证办结", text(a, R.id.bj_jg));
        assertEquals("领取人姓名：张三", text(a, R.id.lqrxm));
        assertEquals(2, ((ListView) a.findViewById(R.id.list)).getCount());

        SchedulequeryActivity b = open("R0002");
        // sl_total becoming visible marks that R0002's reply was applied. Every other panel must
        // be GONE, not merely INVISIBLE.
        waitFor(() -> b.findViewById(R.id.sl_total).getVisibility() == View.VISIBLE);
        for (int id : PANELS) {
            boolean present = id == R.id.sb_total || id == R.id.sl_total;
            assertEquals(present ? View.VISIBLE : View.GONE, b.findViewById(id).getVisibility());
        }

        // The returned activity is not kept, since only the toast is checked.
        open("R9999");
        waitForToast("详情获取失败");
    }
}
