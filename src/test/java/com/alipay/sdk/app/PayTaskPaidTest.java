/*
 * Sets PayTask's answer to a 9000 success string and pays the two bills from AlipayActivityTest's
 * setup. It then checks that the success toast appears and that the bills are gone from both the
 * ORM store and the on-screen list.
 */
package com.alipay.sdk.app;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.alipay.AlipayActivity;
import com.example.k.mazhangpro.alipay.AlipayActivityTest;
import com.example.k.mazhangpro.entity.GetWateAddResponse;

import org.junit.After;
import org.junit.Test;

/** The paid answer of PayTask, which only a test in its package may set. */
public class PayTaskPaidTest extends BaseJobTest {

    @After
    public void unpaidAgain() {
        // Reset after each test because answer is static and would otherwise carry over into later
        // tests.
        PayTask.answer = null;
    }

    @Test
    public void paidResultRemovesTheBills() {
        PayTask.answer = "resultStatus={9000};memo={处理成功};result={}";
        AlipayActivity pay = AlipayActivityTest.openWithTwoBills();
        pay.findViewById(R.id.pay).performClick();
        waitForToast("支付成功");
        assertEquals(0, App.me().orm().query(GetWateAddResponse.class).size());
        assertEquals(0, ((ListView) pay.findViewById(R.id.list)).getCount());
    }
}
