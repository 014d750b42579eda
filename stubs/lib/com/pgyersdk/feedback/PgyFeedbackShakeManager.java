// Stand-in for the Pgyer SDK's PgyFeedbackShakeManager (a shake-to-send-feedback service, not rebuilt here):
// registering and unregistering do nothing.
package com.pgyersdk.feedback;

import android.app.Activity;

public class PgyFeedbackShakeManager {
    public static void register(Activity activity, boolean isShowScreenshot) {
    }

    public static void unregister() {
    }
}
