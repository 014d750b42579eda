/*
 * Ordered request parameters plus the SOAP method name. SoapAsyncTask sends the properties in list
 * order, and add(name, value) wraps each pair in a SoapParam.
 */
package com.example.k.mazhangpro.common;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class SoapParams extends ArrayList<SoapParam> {

    final String method;

    public SoapParams(@NonNull String method) {
        this.method = method;
    }

    public synchronized boolean add(@NonNull String name, @Nullable Object value) {
        return super.add(new SoapParam(name, value));
    }

}
