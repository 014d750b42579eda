/*
 * Static wrappers around one shared Gson instance that turn objects into JSON text and back.
 */
package com.example.k.mazhangpro.kit;

import com.google.gson.Gson;

public class JsonKit implements ConfigKit {
	static Gson gson = new Gson();

	public static String toJson(Object src) {
		return gson.toJson(src);
	}

	public static <T> T fromJson(String json, Class<T> classOfT) {
		return gson.fromJson(json, classOfT);
	}
}
