/*
 * Builds one ProgressDialog from a context, message and optional cancel listener, then shows or
 * dismisses it. The dialog is built only once, on the first dialog() or show(). message() and
 * listener() take effect only if they are called before that. The dialog can be cancelled only
 * when a listener was set.
 */
package com.example.k.mazhangpro.kit;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogKit implements ConfigKit {
	Context context;
	String message;
	DialogInterface.OnCancelListener listener;
	ProgressDialog dialog;

	public DialogKit(Context context) {
		// Default loading text, which message() can replace before the dialog is built.
		context(context).message("正在加载...");
	}

	DialogKit context(Context context) {
		this.context = context;
		return this;
	}

	public ProgressDialog dialog() {
		if (dialog == null && context != null) {
			synchronized (this) {
				if (dialog == null && context != null) {
					dialog = new ProgressDialog(context);
					dialog.setMessage(message);
					dialog.setOnCancelListener(listener);
					dialog.setCancelable(listener != null);
				}
			}
		}

		return dialog;
	}

	public DialogKit show() {
		ProgressDialog dialog = dialog();
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
		return this;
	}

	/**
	 * Does nothing if the dialog was never built.
	 */
	public DialogKit dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		return this;
	}

	public DialogKit message(String message) {
		this.message = message;
		return this;
	}

	public DialogKit listener(DialogInterface.OnCancelListener listener) {
		this.listener = listener;
		return this;
	}

}
