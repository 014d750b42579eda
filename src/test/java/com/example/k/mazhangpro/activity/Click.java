package com.example.k.mazhangpro.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's click listeners share one static switch that a click turns off until a post re-enables it;
 * Robolectric drops that post between tests (or never runs it for a detached row), so a click turns it on first.
 */
final class Click {
    static void on(View view) {
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }
}
