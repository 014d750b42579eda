// Stand-in for the old WeChat SDK's BaseResp (a billing and sign-in service, not rebuilt here): the result
// WeChat hands back. IWXAPI.handleIntent reads errCode from the intent's int extra EXTRA_ERR_CODE
// (0 paid, -1 failed, -2 cancelled).
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    public int errCode;
}
