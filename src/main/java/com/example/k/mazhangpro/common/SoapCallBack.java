/*
 * Callback contract for SoapAsyncTask. onLoading comes from onPreExecute, then onSuccess with the
 * reply, onError with a label and exception, or onCancel when the task is cancelled.
 */
package com.example.k.mazhangpro.common;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import org.ksoap2.serialization.SoapObject;

public interface SoapCallBack {

    /**
     * 主线程
     */
    @UiThread
    void onLoading();

    /**
     * 主线程
     */
    @UiThread
    void onCancel();

    /**
     * 主线程
     *
     * @param msg
     * @param e
     */
    @UiThread
    void onError(String msg, Exception e);

    /**
     * 主线程
     *
     * @param soapObject
     */
    @UiThread
    void onSuccess(@NonNull SoapObject soapObject);

}
