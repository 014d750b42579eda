/*
 * Turns a SOAP reply into JSON. The first property of the SoapObject is read as a string, and that
 * string must be JSON object text, otherwise new JSONObject throws JSONException. The result keeps
 * the raw JSONObject in data and a fastjson-mapped SoapResponse in response. The three overloads
 * chain from SoapObject to String to JSONObject.
 */
package com.example.k.mazhangpro.common;

import android.support.annotation.NonNull;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class Soap2Json {

    public JSONObject data;
    public SoapResponse response;

    public static Soap2Json parse(@NonNull SoapObject soapObject) throws JSONException {
        AsyncHttpClient.log.i("getPropertyAsString:",soapObject.getPropertyAsString(0));
        return parse(soapObject.getPropertyAsString(0));
    }

    public static Soap2Json parse(@NonNull String xml) throws JSONException {
        Log.d("RegOne","xml:"+xml);
        return parse(new JSONObject(xml));
    }

    public static Soap2Json parse(@NonNull JSONObject json) throws JSONException {
        Soap2Json soap2Json = new Soap2Json();
        Log.d("RegOne","soap2Json.data:"+json.toString());
        soap2Json.data = json;
        // The reply is re-serialised to text because org.json and fastjson use separate object
        // types, and fastjson maps only keys that match SoapResponse fields.
        soap2Json.response = JSON.parseObject(json.toString(), SoapResponse.class);
        return soap2Json;
    }

}
