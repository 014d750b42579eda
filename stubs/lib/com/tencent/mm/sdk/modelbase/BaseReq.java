// Stand-in for the old WeChat SDK's BaseReq (a billing and sign-in service, not rebuilt here): a request from
// WeChat; the stand-in never sends one.
package com.tencent.mm.sdk.modelbase;

public class BaseReq {
}
