/*
 * Writes every log message at error level under a tag built from a fixed prefix, the given tag and
 * a colon.
 */
package com.android.pindaojia.utils;

import android.util.Log;

/**
 * 打印日志
 * 
 */
public class ReleaseManager {

	/**
	 * 发布状态
	 */
	public static final boolean releaseStatus = false;

	/**
	 * 带标签的打印
	 */
	public static void printLog(String TAG, String msg) {
		Log.e("leban:" + TAG + ":", msg);
	}

	/**
	 * 不带标签的打印
	 */
	public static void printLog(String msg) {
		printLog("", msg);
	}
	
	/**
	 * 打印当前时间
	 * @param tag
	 */
	public static void printCurrentTime(String tag){
		printLog(tag, System.currentTimeMillis()+"");
	}
	
}
