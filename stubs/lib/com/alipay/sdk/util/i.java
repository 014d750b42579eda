// Stand-in for the Alipay SDK's helpers com.alipay.sdk.util.i (billing, not rebuilt here): b(url) accepts a
// non-empty http/https url; c(context) is the user-agent suffix; a(context, package) is the installed package
// with its signatures (null when not installed); a(packageInfo) is the hex text of its first signature.
package com.alipay.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class i {
    public static final class a {
        public final PackageInfo a;

        a(PackageInfo info) {
            this.a = info;
        }
    }

    public static boolean b(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static String c(Context context) {
        return " AlipaySDK";
    }

    public static a a(Context context, String packageName) {
        try {
            return new a(context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String a(PackageInfo info) {
        if (info.signatures == null || info.signatures.length == 0) {
            return null;
        }
        return info.signatures[0].toCharsString();
    }
}
