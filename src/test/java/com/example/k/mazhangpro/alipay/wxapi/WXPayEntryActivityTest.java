/*
 * Launches the WeChat pay result screen once per error code. For each code it checks the toast,
 * the PAY_RECALL broadcast carrying that code as a string state and limited to the app's package,
 * and that the screen finishes. The payment screen reacts to this same broadcast, as
 * AlipayActivityTest shows.
 */
package com.example.k.mazhangpro.alipay.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.alipay.wechat.AppRegister;
import com.tencent.mm.sdk.modelbase.BaseResp;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WXPayEntryActivityTest extends BaseJobTest {

    @Test
    public void payResultBecomesToastAndPayRecallThenCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // Each case pairs an error code with its toast: 0 for success, -1 for failure, -2 for
        // cancel.
        String[][] cases = {{"0", "支付成功"}, {"-1", "支付失败"}, {"-2", "已取消支付"}};
        for (String[] c : cases) {
            Intent result = new Intent().putExtra(BaseResp.EXTRA_ERR_CODE, Integer.parseInt(c[0]));
            WXPayEntryActivity entry = launch(WXPayEntryActivity.class, result);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            // Broadcasts from earlier rounds stay in the list, so the newest one is the last
            // entry.
            Intent recall = sent.get(sent.size() - 1);
            assertEquals("PAY_RECALL", recall.getAction());
            assertEquals(app.getPackageName(), recall.getPackage());
            assertEquals(c[0], recall.getStringExtra("state"));
            assertTrue(entry.isFinishing());
        }
        // WeChat is absent here, so both checks give false. AppRegister must accept an empty
        // intent without throwing.
        assertFalse(WXPayEntryActivity.isWXAppInstalled(app));
        assertFalse(WXPayEntryActivity.isWXAppSupported(app));
        new AppRegister().onReceive(app, new Intent());
    }
}
