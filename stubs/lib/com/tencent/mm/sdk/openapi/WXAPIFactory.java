// Stand-in for the old WeChat SDK's WXAPIFactory (a billing and sign-in service, not rebuilt here). The IWXAPI
// it makes asks the package manager whether WeChat ("com.tencent.mm") is installed, records the registered app
// id, and hands an intent's BaseResp.EXTRA_ERR_CODE int extra to the handler's onResp (false and no call when
// the extra is absent).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context, appId);
    }

    private static final class Api implements IWXAPI {
        final Context context;
        String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(BaseResp.EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResp resp = new BaseResp();
            resp.errCode = intent.getIntExtra(BaseResp.EXTRA_ERR_CODE, 0);
            handler.onResp(resp);
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return isWXAppInstalled();
        }
    }
}
