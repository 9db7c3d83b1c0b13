/*
 * Sizes a view from a precomputed WidthHeighGlidePojo.
 */
package com.android.pindaojia.utils;

import android.view.View;
import android.view.ViewGroup;

import com.android.pindaojia.pojo.WidthHeighGlidePojo;

/**
 * 公共方法
 */
public class CommonUtils {

	/**
	 * 按 pojo 的宽高设置 view 的宽高（图片加载前先占好位置）
	 */
	public static void SetViewWidthH(WidthHeighGlidePojo pojo, View view) {
		// The view must already have layout params, set by inflation or by adding it to a parent;
		// otherwise this is null and the next line throws.
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = pojo.getWidth();
		params.height = pojo.getHeight();
		// Assigning the params back requests a new layout; changing the fields alone would not.
		view.setLayoutParams(params);
	}
}
