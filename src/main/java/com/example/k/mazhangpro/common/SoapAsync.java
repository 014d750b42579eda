/*
 * Holds one SOAP endpoint, its namespace and a single HttpTransportSE reused by every call, and
 * tracks the current SoapAsyncTask. The task reads tns and http from this object and sets task
 * back to null when it ends. As a result, getStatus, cancel and isCancelled report on the latest
 * call only.
 */
package com.example.k.mazhangpro.common;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import org.ksoap2.transport.HttpTransportSE;

public final class SoapAsync {

    final String service;
    final String tns;
    final HttpTransportSE http;
    SoapAsyncTask task;

    @UiThread
    public SoapAsync(@NonNull String service, @NonNull String tns) {
        this.service = service;
        this.tns = tns;
        http = new HttpTransportSE(service);
        http.debug = false;
    }

    @UiThread
    public SoapAsyncTask execute(@NonNull SoapParams params, @Nullable SoapCallBack callback) {
        // Cancels any call still running before starting the new one, so only the latest request
        // can reach onSuccess or onError.
        cancel(true);
        task = new SoapAsyncTask(this, callback);
        task.execute(params);
        return task;
    }

    @UiThread
    public AsyncTask.Status getStatus() {
        // Also returns PENDING once a finished task has cleared itself.
        return task != null ? task.getStatus() : AsyncTask.Status.PENDING;
    }

    @UiThread
    public boolean cancel(boolean mayInterruptIfRunning) {
        return task != null && task.cancel(mayInterruptIfRunning);
    }

    @UiThread
    public boolean isCancelled() {
        return task != null && task.isCancelled();
    }

}
