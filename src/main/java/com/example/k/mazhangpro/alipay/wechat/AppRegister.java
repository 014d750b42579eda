/*
 * On each broadcast it receives, creates an IWXAPI with no app id and then registers the app id
 * with the SDK through it.
 */
package com.example.k.mazhangpro.alipay.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
    }

}
