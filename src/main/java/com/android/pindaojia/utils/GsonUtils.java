/*
 * Parses JSON into any class with a fresh Gson; parse errors propagate to the caller.
 */
package com.android.pindaojia.utils;

import com.google.gson.Gson;

/**
 * Gson 解析
 */
public class GsonUtils {

	public static <T> T parseJSON(String json, Class<T> clazz) {
		return new Gson().fromJson(json, clazz);
	}
}
