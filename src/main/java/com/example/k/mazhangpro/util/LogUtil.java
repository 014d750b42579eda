/*
 * Logging facade whose methods have empty bodies, so calls produce no output.
 */
package com.example.k.mazhangpro.util;

public final class LogUtil {
    private LogUtil() {
    }

    private static final String TAG = "麻章";

    public static void d(Class<?> tClass, String message) {
    }

    public static void e(Class<?> tClass, String message, Throwable tr) {
    }
}
