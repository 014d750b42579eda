/*
 * Receives payment results from the WXAPI SDK and passes them on inside the app. onCreate and
 * onNewIntent hand the intent that delivered the result to api.handleIntent, which calls onReq or
 * onResp on this activity. onResp turns the result code into a toast and a PAY_RECALL broadcast,
 * then finishes. Two static helpers build a short-lived IWXAPI to check whether the client app is
 * installed and supports the API.
 */
package com.example.k.mazhangpro.alipay.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent no longer returns the launch intent, then handles the
        // result the same way onCreate does.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent();
        intent.setAction("PAY_RECALL");
        // Restricting the broadcast to this package means receivers in other apps do not get the
        // payment state.
        intent.setPackage(getPackageName());

        // errCode 0 means paid, -1 failed and -2 cancelled by the user. Any other code still sends
        // the broadcast, but with no state extra.
        if (resp.errCode == 0) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            intent.putExtra("state", "0");
        } else if (resp.errCode == -1) {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            intent.putExtra("state", "-1");
        } else if (resp.errCode == -2) {
            Toast.makeText(this, "已取消支付", Toast.LENGTH_SHORT).show();
            intent.putExtra("state", "-2");
        }
        sendBroadcast(intent);
        finish();
    }

    public static boolean isWXAppInstalled(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        return api.isWXAppInstalled();
    }

    public static boolean isWXAppSupported(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        return api.isWXAppSupportAPI();
    }
}
