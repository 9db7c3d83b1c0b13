/*
 * Static helpers for screens: loading-state visibility, a network check, toasts, Glide image
 * loading, opening the goods detail screen, time and division formatting, app version lookup and
 * status-bar styling. They also cache province, city and district data in three static lists.
 * redAddress fills these lists once from assets/region.json, and the getters hand them out. The
 * lists are aligned by index so a picker can show them as linked levels, and they are shared by
 * every caller for the life of the process.
 */
package com.android.pindaojia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.pindaojia.activity.GoodsDetailActivity;
import com.android.pindaojia.view.detail.ProvinceBean;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 公共方法
 */
public class ObjectUtils {

	/**
	 * 加载状态：0：加载数据   1：成功    2：失败 3：重新连接 4 没有网络
	 *
	 * @param clickResetnetwork 点击重新加载的布局
	 * @param progress          加载中的布局
	 */
	public static void GetDataNet(LinearLayout clickResetnetwork, RelativeLayout progress, int state) {
		// Any state outside 0–4 leaves both views unchanged.
		switch (state) {
			case 0://加载数据
			case 3://重新连接
				clickResetnetwork.setVisibility(View.GONE);
				progress.setVisibility(View.VISIBLE);
				break;
			case 1://成功
				clickResetnetwork.setVisibility(View.GONE);
				progress.setVisibility(View.GONE);
				break;
			case 2://失败
			case 4://没有网络
				progress.setVisibility(View.GONE);
				clickResetnetwork.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * 是否连接网络
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network gives null, which counts as not connected.
		return info != null && info.isConnected();
	}

	public static void toast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 加载图片
	 */
	public static void photo(Context context, String url, ImageView imageView) {
		Glide.with(context).load(url).into(imageView);
	}

	/**
	 * 加载图片，裁剪铺满（列表、广告图）
	 */
	public static void photo2(Context context, String url, ImageView imageView) {
		Glide.with(context).load(url).centerCrop().into(imageView);
	}

	/**
	 * 加载圆形图片（头像）
	 */
	public static void photoCircle(Context context, String url, ImageView imageView) {
		Glide.with(context).load(url).transform(new GlideCircleTransform(context)).into(imageView);
	}

	/**
	 * 跳转商品详情
	 *
	 * @param iskaipin  开拼类型
	 * @param id        商品id
	 * @param common_id 团id
	 */
	public static void ToDetailActivity(Context context, int iskaipin, String id, String common_id) {
		Intent intent = new Intent(context, GoodsDetailActivity.class);
		// The detail screen has to read these same extra keys; iskaipin goes in as an int and the
		// two ids go in as Strings.
		intent.putExtra("detailid", id);
		intent.putExtra("iskaipin", iskaipin);
		intent.putExtra("common_id", common_id);
		context.startActivity(intent);
	}

	/**
	 * 时间戳（秒）转为 format 格式的时间
	 */
	public static String getStrTime(String seconds, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		// Seconds are scaled to milliseconds for Date, so "60" becomes 60000 ms. A non-numeric
		// string throws NumberFormatException, and the output uses the default time zone.
		return sdf.format(new Date(Long.parseLong(seconds) * 1000L));
	}

	/**
	 * 除法，保留 scale 位小数（四舍五入）
	 */
	public static double div(double v1, double v2, int scale) {
		// Going through Double.toString keeps the short decimal form, so 0.1 stays 0.1 instead of
		// its long binary expansion. div(10, 3, 2) gives 3.33, div(2.5, 1, 0) rounds half up to 3,
		// and a zero v2 throws ArithmeticException.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 三级地址：省、市、区
	 */
	private static ArrayList<ProvinceBean> address1 = new ArrayList<>();
	/**
	 * address2.get(i) holds the city names of province i, and address3.get(i).get(j) holds the
	 * districts of city j in province i, so all three lists stay aligned by index.
	 */
	private static ArrayList<ArrayList<String>> address2 = new ArrayList<>();
	private static ArrayList<ArrayList<ArrayList<ProvinceBean>>> address3 = new ArrayList<>();

	/**
	 * 地区数据 assets/region.json 中的一项：省 / 市 / 区
	 */
	private static class Region {
		/**
		 * Gson fills these by field name from the JSON keys id, name and children.
		 */
		String id;
		String name;
		List<Region> children;
	}

	/**
	 * 读取地区数据
	 */
	public static void redAddress(Context context) {
		// A non-empty list means the data is already loaded, so repeated calls keep the first
		// result and add no duplicates.
		if (!address1.isEmpty()) {
			return;
		}
		try {
			InputStreamReader reader = new InputStreamReader(context.getAssets().open("region.json"), "UTF-8");
			List<Region> provinces = new Gson().fromJson(reader, new TypeToken<List<Region>>() {
			}.getType());
			reader.close();
			for (Region province : provinces) {
				// Each province is added before its cities, so its index matches the entries added
				// to address2 and address3 at the end of this iteration.
				address1.add(new ProvinceBean(province.id, province.name));
				ArrayList<String> cities = new ArrayList<>();
				ArrayList<ArrayList<ProvinceBean>> districts = new ArrayList<>();
				for (Region city : province.children) {
					cities.add(city.name);
					ArrayList<ProvinceBean> list = new ArrayList<>();
					for (Region district : city.children) {
						list.add(new ProvinceBean(district.id, district.name));
					}
					districts.add(list);
				}
				address2.add(cities);
				address3.add(districts);
			}
		} catch (Exception e) {
			// Read or parse failures, including a null children list, are printed and not
			// rethrown.
			e.printStackTrace();
		}
	}

	public static ArrayList<ProvinceBean> getAddress1() {
		// Returns the shared list itself, so a change by one caller is seen by all.
		return address1;
	}

	public static ArrayList<ArrayList<String>> getAddress2() {
		return address2;
	}

	public static ArrayList<ArrayList<ArrayList<ProvinceBean>>> getAddress3() {
		return address3;
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// 0 means the package lookup failed; getVersionName returns "" in the same case.
			return 0;
		}
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 白色状态栏，dark 为 true 时状态栏文字图标为深色（6.0 以上）
	 */
	public static void StatusBarWhiteBg(Activity activity, boolean dark) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			Window window = activity.getWindow();
			// The translucent flag must be cleared and the bar-background flag set, or
			// setStatusBarColor has no visible effect.
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.WHITE);
			View decorView = window.getDecorView();
			// Reading the current flags and changing only the light-status-bar bit keeps the other
			// system UI flags already set.
			int flags = decorView.getSystemUiVisibility();
			if (dark) {
				flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			} else {
				flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			}
			decorView.setSystemUiVisibility(flags);
		}
	}
}
