/*
 * Symmetric DES helpers. encryptDES turns UTF-8 text into cipher bytes, then into Base64, then
 * URL-encodes the result; decryptDES undoes these steps in reverse order. Both build the key from
 * the key string's UTF-8 bytes.
 */
package com.example.k.mazhangpro.util;

import android.util.Base64;

import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES/ECB/PKCS5Padding; cipher text is Base64 (no line wraps), then URL-encoded.
 */
public class DesUtil {

    public static String encryptDES(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
        byte[] bytes = cipher.doFinal(data.getBytes("UTF-8"));
        return URLEncoder.encode(Base64.encodeToString(bytes, Base64.NO_WRAP), "UTF-8");
    }

    public static String decryptDES(String data, String key) throws Exception {
        // Expects the URL-encoded form. DEFAULT decoding also accepts the unwrapped Base64 that
        // encryptDES produces.
        byte[] bytes = Base64.decode(URLDecoder.decode(data, "UTF-8"), Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
        return new String(cipher.doFinal(bytes), "UTF-8");
    }

    static SecretKey secretKey(String key) throws Exception {
        // DESKeySpec uses only the first 8 bytes of the key and throws if it gets fewer than 8.
        return SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8")));
    }
}
