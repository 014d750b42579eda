/*
 * Blocking HTTP helpers that share one static CookieStore. load fetches a check-code image and
 * saves the cookies from that response. userRegister sends the registration form with those same
 * cookies, so load has to run first. Each call builds its own DefaultHttpClient and shuts it down;
 * on Android both must run off the main thread.
 */
package com.example.k.mazhangpro.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.CookieStore;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class Get {
    /**
     * Shared between load and userRegister; replaced only after a 200 response.
     */
    public static CookieStore cookieStore;
    /**
     * time becomes the random query value, so each call requests a distinct URL.
     */
    public static Bitmap load(String time) {
        Bitmap bm = null;
        HttpGet httpGet = new HttpGet(
                "http://203.0.113.10:9191/mzggfw/webpage/views/commons/checkCode.jsp?random="
                        + time);
        DefaultHttpClient httpClient = new DefaultHttpClient();
        httpClient.setCookieStore(cookieStore);
        try {
            // 执行请求
            HttpResponse response = httpClient.execute(httpGet);

            // 请求成功
            if (response.getStatusLine().getStatusCode() == 200) {
                // 获取数据实体
                HttpEntity entity = response.getEntity();

                // Saving the client's cookies here carries the session that issued this code into
                // userRegister.
                cookieStore=httpClient.getCookieStore();
                // 转换为输入流
                InputStream is = entity.getContent();
                // 图片转换 inputstream ---> bitmap
                bm = BitmapFactory.decodeStream(is);
                // 关闭输入流
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, releasing connections; the saved cookie store object stays
            // referenced by the static field.
            httpClient.getConnectionManager().shutdown();
        }
        return bm;
    }

    /** Returns the server's reply, or null when the request failed or the server answered with an error status. */
    public static String userRegister(String REG_URL,String randcode,String userName,String idcard,String phone,String password,String zName,String cName){
        DefaultHttpClient httpclient = new DefaultHttpClient();
        try {
            // Attach the cookies saved by load so the submitted randcode is checked within that
            // session.
            httpclient.setCookieStore(cookieStore);
            HttpPost httppost = new HttpPost(REG_URL);
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            nvps.add(new BasicNameValuePair("randcode", randcode));
            nvps.add(new BasicNameValuePair("userName", userName));
            nvps.add(new BasicNameValuePair("idcard", idcard));
            nvps.add(new BasicNameValuePair("phone", phone));
            nvps.add(new BasicNameValuePair("password", password));
            nvps.add(new BasicNameValuePair("zName",zName));
            nvps.add(new BasicNameValuePair("cName",cName ));
            // All seven fields are form-encoded as UTF-8 so non-ASCII values survive.
            httppost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
            HttpResponse response = httpclient.execute(httppost);
            if (response.getStatusLine().getStatusCode() == 200) {
                // Keep any cookies set by this response for later calls.
                cookieStore=httpclient.getCookieStore();
                InputStream inputStream = response.getEntity().getContent();
                // InputStreamReader uses the platform default charset, which on Android is UTF-8.
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String line = "";
                try {
                    while ((line = bufferedReader.readLine()) != null) {
                        // Lines are joined without separators, so line breaks in the reply are
                        // dropped.
                        stringBuilder.append(line);
                    }
                } catch (IOException e) {
                    // A read failure still returns whatever text was read before it.
                    e.printStackTrace();
                } finally {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                String result = stringBuilder.toString();
                Log.d("reg","result:"+result);
                return result;
            }
        } catch (IOException e) {
            // Connection or protocol failures fall through to the final null.
            e.printStackTrace();
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
        return null;
    }
}
