/*
 * Static string helpers: an emptiness check delegated to StringUtil, and DES encryption and
 * decryption through DesUtil with the fixed KEY.
 */
package com.example.k.mazhangpro.kit;

import com.example.k.mazhangpro.common.StringUtil;
import com.example.k.mazhangpro.util.DesUtil;

public class StringKit implements ConfigKit {
	public static final String KEY = "DES_KEY_PLACEHOLDER";

	public static boolean isEmpty(String str) {
		return StringUtil.isEmpty(str);
	}

	/**
	 * The output is URL-encoded Base64, so decrypt must be given exactly that form.
	 */
	public static String encrypt(String str) throws Exception {
		return DesUtil.encryptDES(str, KEY);
	}

	public static String decrypt(String str) throws Exception {
		return DesUtil.decryptDES(str, KEY);
	}
}
