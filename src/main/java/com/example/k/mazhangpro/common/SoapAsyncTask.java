/*
 * Runs one SOAP call for SoapAsync off the main thread and reports the outcome to an optional
 * SoapCallBack. doInBackground either returns the reply SoapObject, or records a label and
 * exception through onError and returns null. onPostExecute then calls onSuccess or onError on the
 * main thread, while a cancelled task gets onCancelled instead. onError and onCancelled clear
 * soapAsync.task only while it still points at this task; onPostExecute clears it outright.
 */
package com.example.k.mazhangpro.common;

import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.annotation.WorkerThread;
import android.util.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.xmlpull.v1.XmlPullParserException;

public class SoapAsyncTask extends AsyncTask<SoapParams, Number, SoapObject> {

    final SoapCallBack callback;
    String msg;
    Exception exception;
    SoapAsync soapAsync;

    public SoapAsyncTask(SoapAsync soapAsync, @Nullable SoapCallBack callback) {
        this.soapAsync = soapAsync;
        this.callback = callback;
    }

    @Override
    @WorkerThread
    protected SoapObject doInBackground(SoapParams... params) {
        // Exactly one SoapParams is required, and it supplies both the method name and the
        // properties.
        if (params == null || params.length != 1) {
            throw new RuntimeException();
        }
        try {
            // The request element is named after the method and uses the tns namespace. Properties
            // are added in list order.
            SoapObject so = new SoapObject(soapAsync.tns, params[0].method);

            for (SoapParam param : params[0]) {
                so.addProperty(param.name, param.value);
            }

            String soapAction = soapAsync.tns;
            // Joins tns and method with a single slash: tns water-ns and method getRows give
            // water-ns/getRows, while a tns already ending in / is used unchanged.
            if (!soapAsync.tns.endsWith("/") && !params[0].method.startsWith("/")) {
                soapAction += "/";
            }
            soapAction += params[0].method;

            SoapSerializationEnvelope sse = new SoapSerializationEnvelope(SoapEnvelope.VER10);
            sse.bodyOut = so;
            Log.i("SoapAsyncTask", String.format("doInBackground: bodyOut=%s", sse.bodyOut));
            soapAsync.http.call(soapAction, sse);
            Log.i("SoapAsyncTask", String.format("doInBackground: bodyIn=%s", sse.bodyIn));

            // bodyIn can hold an Exception, which is rethrown so it reaches the matching catch
            // below. Any other non-SoapObject body becomes a plain Exception.
            if (sse.bodyIn instanceof SoapObject) {
                return (SoapObject) sse.bodyIn;
            } else if (sse.bodyIn instanceof Exception) {
                throw (Exception) sse.bodyIn;
            } else {
                throw new Exception("bodyIn: " + sse.bodyIn);
            }
        } catch (SoapFault e) {
            // Each handler only stores a label naming the exception type. SocketTimeoutException
            // is an IOException, so its handler has to come before the IOException one.
            onError("SoapFault", e);
        } catch (XmlPullParserException e) {
            onError("XmlPullParserException", e);
            Log.e("RegOne","err",e);
        } catch (HttpResponseException e) {
            onError("HttpResponseException", e);
        } catch (SocketTimeoutException e) {
            onError("SocketTimeoutException", e);
        } catch (IOException e) {
            onError("IOException", e);
        } catch (Exception e) {
            onError("Exception", e);
        }
        // Reached only after onError, so onPostExecute sees a null result with msg and exception
        // set.
        return null;
    }

    @Override
    @UiThread
    protected void onPreExecute() {
        Log.i("SoapAsyncTask", "onPreExecute");
        if (callback != null) {
            callback.onLoading();
        }
    }

    @Override
    @UiThread
    protected void onCancelled() {
        Log.i("SoapAsyncTask", "onCancelled");
        if (callback != null) {
            callback.onCancel();
        }
        // Clears the slot only if execute has not already installed a newer task.
        if (soapAsync.task == this) {
            soapAsync.task = null;
        }
    }

    /**
     * Runs on the worker thread. onPostExecute reads the stored msg and exception later; AsyncTask
     * runs it after doInBackground has returned.
     */
    @WorkerThread
    protected void onError(String msg, Exception e) {
        Log.e("SoapAsyncTask", String.format("onError: msg=%s", msg), e);
        this.msg = msg;
        this.exception = e;
        if (soapAsync.task == this) {
            soapAsync.task = null;
        }
    }

    @Override
    @UiThread
    protected void onPostExecute(SoapObject soapObject) {
        Log.i("SoapAsyncTask", "onPostExecute");
        if (callback != null) {
            if (soapObject != null) {
                callback.onSuccess(soapObject);
            } else if (msg != null && exception != null) {
                callback.onError(msg, exception);
            }
        }
        soapAsync.task = null;
    }

}
