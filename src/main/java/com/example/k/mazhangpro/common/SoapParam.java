/*
 * One named value for a SOAP request, added by SoapAsyncTask as a property; the value may be null.
 */
package com.example.k.mazhangpro.common;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class SoapParam {

    final String name;
    final Object value;

    public SoapParam(@NonNull String name, @Nullable Object value) {
        this.name = name;
        this.value = value;
    }

}
