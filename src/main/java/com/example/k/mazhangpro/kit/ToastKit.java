/*
 * Static shortcut that shows a message through the App singleton's toast.
 */
package com.example.k.mazhangpro.kit;

import com.example.k.mazhangpro.App;

public class ToastKit implements ConfigKit {

	public static void toast(String message) {
		App.me().toast(message);
	}
}
