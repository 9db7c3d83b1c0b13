/*
 * Answers login questions from the private "userthreedata" preferences file through a single
 * shared instance. Each method reads the preferences again on every call, so results reflect the
 * latest saved values. startActivity uses isLogin to open the requested screen or the login
 * screen.
 */
package com.android.pindaojia.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.pindaojia.activity.mine.LoginActivity;

public class LoginState {
	
	private LoginState(){
		
	}
	/**
	 * Created eagerly when the class loads, and the private constructor keeps this the only
	 * instance.
	 */
	private static LoginState instance = new LoginState();
	
	public static LoginState getInstance(){
		return instance;
	}
	
	public boolean isLogin(Context context){
		SharedPreferences sp = context.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
		String id = sp.getString("threeid", "");
		String pd = sp.getString("threepd", "");
		// The user counts as logged in when either threeid or threepd is non-empty; for example,
		// an empty id with a password of "x" returns true.
		if("".equals(id) && "".equals(pd)){
			return false;
		}else{
			return true;
		}
	}
	
	public void startActivity(Context context,Class clazz){
		// Without stored credentials the login screen opens instead of clazz.
		if(getInstance().isLogin(context)){
			context.startActivity(new Intent(context, clazz));
		}else{
			context.startActivity(new Intent(context, LoginActivity.class));
		}
	}
	
	public String getid(Context context){
		SharedPreferences sp = context.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
		String threeid = sp.getString("threeid", "");
		return threeid;
	}
	
	public String getpd(Context context){
		SharedPreferences sp = context.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
		String threepd = sp.getString("threepd", "");
		return threepd;
	}
	
	public String getUserInfo(Context context, int ret) {
		SharedPreferences sp = context.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
		String threename = sp.getString("threename", "");
		String threephoto = sp.getString("threephoto", "");
		int plogintype = sp.getInt("threeplogintype", 0);
		String ploginzone = sp.getString("threeploginzone", "");
		String plogincity = sp.getString("threeplogincity", "");
		// The values 0 to 3 pick the name, photo, zone or city, and any other value returns
		// threeplogintype as text, which is "0" when it is unset.
		switch (ret) {
			case 0:
				return threename;
			case 1:
				return threephoto;
			case 2:
				return ploginzone;
			case 3:
				return plogincity;
			default:
				return plogintype + "";
		}
	}
}
