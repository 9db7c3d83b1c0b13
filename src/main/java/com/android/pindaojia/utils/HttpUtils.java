package com.android.pindaojia.utils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

/**
 * 网络请求（基于 OkHttpUtils）
 * headers / params 为 null 时表示没有
 */
public class HttpUtils {

	/**
	 * GET 请求，params 拼接在 url 后面
	 */
	public static void get(String url, Map<String, String> params, Callback callback) {
		get(url, null, params, callback);
	}

	/**
	 * 带请求头的 GET 请求（登录后的 UID、UPSW）
	 */
	public static void get(String url, Map<String, String> headers, Map<String, String> params, Callback callback) {
		OkHttpUtils.get().url(url).headers(headers).params(params).build().execute(callback);
	}

	/**
	 * POST 表单请求
	 */
	public static void post(String url, Map<String, String> params, Callback callback) {
		post(url, null, params, callback);
	}

	/**
	 * 带请求头的 POST 表单请求（登录后的 UID、UPSW）
	 */
	public static void post(String url, Map<String, String> headers, Map<String, String> params, Callback callback) {
		OkHttpUtils.post().url(url).headers(headers).params(params).build().execute(callback);
	}
}
