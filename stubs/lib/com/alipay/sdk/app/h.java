// Stand-in for the Alipay SDK's com.alipay.sdk.app.h (billing, not rebuilt here): the quit task H5AuthActivity's
// page client runs after a sdklite://h5quit?result= link; finishes the activity. The client (H5AuthActivity.a, an
// inner class) exposes no reference to its activity, so activity(...) reads its enclosing-instance field by
// reflection.
package com.alipay.sdk.app;

import java.lang.reflect.Field;

final class h implements Runnable {
    private final H5AuthActivity.a client;

    h(H5AuthActivity.a client) {
        this.client = client;
    }

    @Override
    public void run() {
        H5AuthActivity activity = activity(client);
        if (activity != null) {
            activity.finish();
        }
    }

    static H5AuthActivity activity(H5AuthActivity.a client) {
        for (Field f : client.getClass().getDeclaredFields()) {
            if (f.getType() == H5AuthActivity.class) {
                try {
                    f.setAccessible(true);
                    return (H5AuthActivity) f.get(client);
                } catch (IllegalAccessException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
