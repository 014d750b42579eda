/*
 * Logging facade whose i overloads have empty bodies, so info calls produce no output. e reports
 * the exception, without its tag, to PgyCrashManager using the application context.
 */
package com.example.k.mazhangpro.kit;

import com.example.k.mazhangpro.App;
import com.pgyersdk.crash.PgyCrashManager;

public class LogKit implements ConfigKit {
	public static void i(String tag, Object message) {
	}

	public static void i(String tag, String format) {
	}

	public static void i(String tag, String format, Object... args) {
	}

	public static void e(String tag, Exception exception) {
		PgyCrashManager.reportCaughtException(App.me(), exception);
	}

}
