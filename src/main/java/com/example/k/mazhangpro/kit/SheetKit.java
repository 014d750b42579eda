/*
 * Keeps a reference to the activity it is constructed with.
 */
package com.example.k.mazhangpro.kit;

import android.app.Activity;

public class SheetKit implements ConfigKit {
	Activity activity;

	public SheetKit(Activity activity) {
		this.activity = activity;
	}
}
