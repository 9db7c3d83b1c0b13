/*
 * Thin wrappers over Log.e.
 */
package com.android.pindaojia.utils;

import android.util.Log;

/**
 * 日志
 */
public class MyLog {

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	/**
	 * 分段打印过长的日志，每段 showLength 个字符
	 */
	public static void showLargeLog(String tag, String msg, int showLength) {
		int start = 0;
		// Example: 2500 characters with showLength 1000 log 0–1000, then 1000–2000, then the
		// 500-character tail; an empty msg logs one empty line.
		while (msg.length() - start > showLength) {
			Log.e(tag, msg.substring(start, start + showLength));
			start += showLength;
		}
		Log.e(tag, msg.substring(start));
	}
}
