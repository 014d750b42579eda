/*
 * String checks: whether a string is blank after trimming, and whether it is digits only.
 */
package com.example.k.mazhangpro.common;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * A household number is digits only.
     */
    public static boolean matchesNumber(String number) {
        // matches requires the whole string to be digits, so empty or signed input fails.
        return number != null && number.matches("\\d+");
    }
}
