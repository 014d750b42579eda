/*
 * Base SoapCallBack that ignores loading, cancel and error. It turns success into parsed data:
 * subclasses override the two-argument onSuccess to receive the JSONObject and its SoapResponse.
 */
package com.example.k.mazhangpro.common;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.example.k.mazhangpro.App;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * 自动解析之后的抽象类
 */
public abstract class SoapAbstractCallBack implements SoapCallBack {

    @Override
    public void onLoading() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String msg, Exception e) {

    }

    /**
     * 自动解析
     *
     * @param soapObject
     */
    @Override
    public void onSuccess(@NonNull SoapObject soapObject) {
        try {
            Soap2Json soap2Json = Soap2Json.parse(soapObject);
            // Any exception is caught here and shown as a parse-error toast, then logged. That
            // includes exceptions from parsing and those thrown by a subclass's onSuccess.
            onSuccess(soap2Json.data, soap2Json.response);
        } catch (Exception e) {
            App.me().toast("数据解析错误");
            Log.e(getClass().getSimpleName(), e.getMessage(), e);
        }
    }

    public void onSuccess(@Nullable JSONObject data, @NonNull SoapResponse response) throws Exception {
        // Unless overridden, shows the reply's message field as a toast.
        App.me().toast(response.message);
    }

}
