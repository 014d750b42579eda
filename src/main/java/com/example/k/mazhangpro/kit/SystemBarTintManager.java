/*
 * Subclass of the systembartint library's manager that only forwards the activity to it.
 */
package com.example.k.mazhangpro.kit;

import android.app.Activity;

public class SystemBarTintManager extends com.readystatesoftware.systembartint.SystemBarTintManager {

	public SystemBarTintManager(Activity activity) {
		super(activity);
	}
}
