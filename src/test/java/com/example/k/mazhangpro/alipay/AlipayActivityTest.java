/*
 * Checks the payment screen, which lists the bills saved for payment, shows their total and reacts
 * to a PAY_RECALL broadcast. Bills are written straight to the app's ORM store before launch, so
 * the screen reads them on start.
 */
package com.example.k.mazhangpro.alipay;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.entity.GetWateAddResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class AlipayActivityTest extends BaseJobTest {

    /** Stores two bills as WaterActivity does and opens the payment screen. */
    public static AlipayActivity openWithTwoBills() {
        store("100001", 35.5f, "WB2024050001");
        store("100003", 27.8f, "WB2024060003");
        AlipayActivity pay = launch(AlipayActivity.class);
        assertEquals(2, ((ListView) pay.findViewById(R.id.list)).getCount());
        // 35.5 plus 27.8 is 63.3, shown with two decimals as ￥63.30.
        assertEquals("合计：￥63.30", text(pay, R.id.total));
        return pay;
    }

    static void store(String number, float money, String orderId) {
        GetWateAddResponse bill = new GetWateAddResponse();
        bill.number = number;
        bill.money = money;
        bill.oderId = orderId;
        App.me().orm().save(bill);
    }

    @Test
    public void unpaidKeepsTheBillsAndPayRecallWithStateZeroRemovesThem() {
        AlipayActivity pay = openWithTwoBills();
        pay.findViewById(R.id.pay).performClick();
        // Pressing pay in this environment is expected to end in the 支付失败 toast.
        waitForToast("支付失败");
        // The recall is limited to the app's package. A state of -2 leaves both stored bills in
        // place.
        Intent recall = new Intent("PAY_RECALL").setPackage(pay.getPackageName());
        pay.sendBroadcast(new Intent(recall).putExtra("state", "-2"));
        ShadowLooper.idleMainLooper();
        assertEquals(2, App.me().orm().query(GetWateAddResponse.class).size());

        // The same intent, now with state 0, deletes every stored bill, empties the list and
        // resets the total to ￥0.00.
        pay.sendBroadcast(recall.putExtra("state", "0"));
        waitForToast("支付成功");
        assertEquals(0, App.me().orm().query(GetWateAddResponse.class).size());
        assertEquals(0, ((ListView) pay.findViewById(R.id.list)).getCount());
        assertEquals("合计：￥0.00", text(pay, R.id.total));
    }
}
