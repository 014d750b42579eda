/*
 * Exercises the SOAP calls directly. SoapAsync with a SoapAbstractCallBack is run for a reply, a
 * cancel and an unreachable server; the SoapKit bean call is run with its dialog callback; and the
 * test class's sendst sample is run. The first test gathers every callback result in one list, so
 * each step waits for the list to reach its next size and checks only the new entries. Stopping
 * the server partway also shows that FeedBackActivity reports the network error and hides its
 * dialog.
 */
package com.example.k.mazhangpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.common.Json2EntityList;
import com.example.k.mazhangpro.common.Soap;
import com.example.k.mazhangpro.common.SoapAbstractCallBack;
import com.example.k.mazhangpro.common.SoapAsync;
import com.example.k.mazhangpro.common.SoapParams;
import com.example.k.mazhangpro.common.SoapResponse;
import com.example.k.mazhangpro.common.test;
import com.example.k.mazhangpro.entity.GetWateAddResponse;
import com.example.k.mazhangpro.kit.SoapKit;
import com.example.k.mazhangpro.model.SoapResponseModel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SoapCallsTest extends BaseJobTest {

    @Test
    public void soapReplyCancelAndUnreachableServerReachTheirCallbacks() throws Exception {
        // onSuccess adds two entries (the message and the parsed bills), while onCancel and
        // onError add one each. These counts set the sizes of 2, 3 and 4 waited on below.
        List<Object> got = new ArrayList<>();
        SoapAbstractCallBack callback = new SoapAbstractCallBack() {
            @Override
            public void onSuccess(JSONObject data, SoapResponse response) throws Exception {
                got.add(response.message);
                got.add(Json2EntityList.parse(data, GetWateAddResponse.class));
            }

            @Override
            public void onCancel() {
                got.add("cancel");
            }

            @Override
            public void onError(String msg, Exception e) {
                got.add(msg);
            }
        };
        SoapAsync async = new SoapAsync(Soap.SERVICE_WATER, Soap.TNS_WATER);
        SoapParams params = new SoapParams("getWateAdd");
        params.add("phone", "13800000001");
        params.add("number", "100001");
        async.execute(params, callback);
        waitFor(() -> got.size() == 2);
        assertEquals("查询成功", got.get(0));
        List<?> bills = (List<?>) got.get(1);
        assertEquals(1, bills.size());
        assertEquals("WB2024050001", ((GetWateAddResponse) bills.get(0)).oderId);

        // The same SoapAsync is executed again and cancelled right away, and onCancel must supply
        // the third entry.
        async.execute(params, callback);
        async.cancel(true);
        waitFor(() -> got.size() == 3);
        assertEquals("cancel", got.get(2));

        // With the server stopped, the call fails and onError must receive exactly the message
        // IOException.
        server.stop();
        async.execute(params, callback);
        waitFor(() -> got.size() == 4);
        assertEquals("IOException", got.get(3));

        signIn();
        // The feedback screen then posts to the stopped server too, so its toast and closed dialog
        // cover the failure path of a screen.
        FeedBackActivity feedback = launch(FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.content)).setText("路灯坏了");
        UserScreensTest.click(feedback, R.id.save);
        waitForToast("网络请求错误");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void beanCallGoesOutEncryptedAndItsReplyIsRead() {
        AddNumberActivity activity = launch(AddNumberActivity.class);
        // A one-element array lets the anonymous callback hand back the reply, since captured
        // locals must be effectively final.
        SoapResponseModel[] reply = {null};
        activity.soapKit().params("anyBean", "getBillInfo", "13800000001")
                .callback(new SoapKit.DialogSoapCallback(activity.dialogKit()) {
                    @Override
                    public void onFinish(SoapResponseModel resp) {
                        // super.onFinish is still called, and the toast and closed dialog asserted
                        // below depend on it.
                        super.onFinish(resp);
                        reply[0] = resp;
                    }
                }).async();
        // The dialog is already showing when async() returns, before the reply arrives.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> reply[0] != null);
        assertEquals("PB202406001", reply[0].result.getAsJsonObject().get("billNo").getAsString());
        assertEquals(0, reply[0].stateCode.getAsInt());
        assertEquals("查询成功", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void desSampleReportsItsError() {
        // System.err is swapped for a buffer and restored in finally, so a failure cannot leave
        // the stream redirected for later tests.
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            new test().sendst();
        } finally {
            System.setErr(err);
        }
        // Only that some exception was printed is checked. If the check fails, the printed text
        // becomes the failure message.
        assertTrue(printed.toString(), printed.toString().contains("Exception"));
    }
}
