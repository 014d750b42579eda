/*
 * A ProgressDialog that acts as a SoapCallBack. It shows while a SoapAsync call runs and forwards
 * events to an optional inner callback. Cancelling the dialog cancels async. Success and error
 * reach the inner callback through delayed runnables that act only if the dialog is still showing,
 * so a cancel in that window drops them.
 */
package com.example.k.mazhangpro.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.example.k.mazhangpro.App;

import org.ksoap2.serialization.SoapObject;

public class SoapDialogCallBack extends ProgressDialog implements SoapCallBack, DialogInterface.OnCancelListener {

    final SoapAsync async;
    final SoapCallBack callback;

    public SoapDialogCallBack(@NonNull Context context, @NonNull SoapAsync async, @Nullable SoapCallBack callback) {
        super(context);
        this.async = async;
        this.callback = callback;
        setOnCancelListener(this);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Start time of the current load, set by onLoading and used by onSuccess to work out the
     * remaining delay.
     */
    long loaddingTimeMillis;

    @Override
    public void onLoading() {
        loaddingTimeMillis = System.currentTimeMillis();
        setMessage("正在加载");
        // A repeat onLoading while the dialog is already showing only resets the timer and does
        // not notify the inner callback again.
        if (!isShowing()) {
            show();
            if (callback != null) {
                callback.onLoading();
            }
        }
    }

    @Override
    public void onCancel() {
        // A back press has already dismissed the dialog before the task reports its cancel.
        if (isShowing()) {
            dismiss();
        }
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void onError(final String msg,final Exception e) {
        Log.d("reg","msg:"+msg);

        if (isShowing()) {
            // The error text stays up for 3000 ms before the dialog closes and the inner callback
            // gets the error. If the dialog was not showing, the error is never forwarded.
            setMessage("网络不可用");
            App.me().handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isShowing()) {
                        dismiss();
                        if (callback != null) {
                            callback.onError(msg,e);
                        }
                    }
                }
            }, 3000);
        }
    }

    @Override
    public void onSuccess(final SoapObject soapObject) {
        if (isShowing()) {
            long currentTimeMillis = System.currentTimeMillis();
            long intervalTimeMillis = currentTimeMillis - loaddingTimeMillis;
            // A reply after 250 ms waits 350 ms more. One after 900 ms gives -300, which is
            // clamped to 0.
            long delayTimeMillis = Math.max(600 - intervalTimeMillis, 0);

            // 为了避免闪屏，对话框至少显示 600 毫秒
            App.me().handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isShowing()) {
                        dismiss();
                        if (callback != null) {
                            callback.onSuccess(soapObject);
                        }
                    }
                }
            }, delayTimeMillis);

        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Stopping the task leads to its onCancelled, which calls onCancel above when this object
        // is the task's callback.
        async.cancel(true);
    }

}
