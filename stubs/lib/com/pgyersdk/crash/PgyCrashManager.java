// Stand-in for the Pgyer SDK's PgyCrashManager (a crash-reporting service, not rebuilt here): registering does
// nothing; each reported exception is logged.
package com.pgyersdk.crash;

import android.content.Context;
import android.util.Log;

public class PgyCrashManager {
    public static void register(Context context) {
    }

    public static void reportCaughtException(Context context, Exception exception) {
        Log.d("reg", "PgyCrashManager: caught exception", exception);
    }
}
