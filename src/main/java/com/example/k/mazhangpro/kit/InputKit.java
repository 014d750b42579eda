/*
 * Shows and hides the soft keyboard through one InputMethodManager. It is fetched from the
 * application context on first use and then cached.
 */
package com.example.k.mazhangpro.kit;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.example.k.mazhangpro.App;

public class InputKit {
	static InputMethodManager input;

	public static InputMethodManager input() {
		if (input == null) {
			synchronized (InputKit.class) {
				if (input == null) {
					input = (InputMethodManager) App.me().getSystemService(Context.INPUT_METHOD_SERVICE);
				}
			}
		}
		return input;
	}

	public static void hideInput(Window window) {
		if (window != null) {
			hideInput(window.getCurrentFocus());
		}
	}

	public static boolean hideInput(View view) {
		if (view != null) {
			IBinder token = view.getWindowToken();
			// A view with no window token is not attached to a window, so the service is not
			// fetched and false is returned.
			InputMethodManager input = token != null ? input() : null;
			return input != null
					&& input.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
		return false;
	}

	public static boolean showSoftInput(View view) {
		if (view != null) {
			// Focus is requested first because the input method is shown for the focused view.
			view.requestFocus();
			// Returns true only when the service reports that it acted on the request.
			InputMethodManager input = input();
			return input != null
					&& input.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
		return false;
	}

}
