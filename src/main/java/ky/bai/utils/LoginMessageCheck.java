/*
 * Gates navigation on login values stored in the "UserInfo" shared preferences. The two navigating
 * methods read washCode and loginRandomMa into static fields. They open the requested activity
 * only when both values are present, and LoginActivity otherwise. The no-argument check reads
 * those same fields, so it reports false until a navigating method has run, and after that it
 * reflects the last read.
 */
package ky.bai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import ky.bai.woxi_ch.LoginActivity;

/**
 * 1.检查登录状态
 * 		Alert显示窗以和跳转登录界面
 * 2.跳转登录界面并传递Activity界面和返回界面页面码
 */
public class LoginMessageCheck {
	//个人秘钥
	private static String washCode=null;
	private static String loginRandomMa=null;
	
	//检测用户登录状态 传递可启动的拓展类型的接口
	public static void isLoginError(Context con,Class<?> cla) {
	  SharedPreferences  s = con.getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
	  washCode=s.getString("washCode", null);
	  loginRandomMa=s.getString("loginRandomMa", null);
	  // Logs only whether each value is present, masking any value as ***.
	  Log.e("LoginMessageCheck.isLoginError",(washCode!=null?"***":null)+"|"+(loginRandomMa!=null?"***":null));
		if(washCode!=null){
			 if (loginRandomMa!=null) {
				 Intent tv1Intent=new Intent(con,cla);	 
				 tv1Intent.putExtra("itent", "chMain");
				 con.startActivity(tv1Intent);
				 
			}else {
				Intent tv1Intent=new Intent(con,LoginActivity.class);
			    con.startActivity(tv1Intent);
				
			}}else {
			Intent tv1Intent=new Intent(con,LoginActivity.class);
		    con.startActivity(tv1Intent);
			
		}
	}
	
	
	//检测用户登录状态
	/*
	 * 传递con 想启动的activity.class 第三个回复的number码 跳转的number码
	 * 区别：此没有参数传递
	 */
	public static void isLoginError(Context con,Class<?> cla,int number_1,int number_2) {
	 SharedPreferences  s = con.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
	  washCode=s.getString("washCode", null);
	  loginRandomMa=s.getString("loginRandomMa", null);
	  Log.e("LoginMessageCheck.isLoginError",(washCode!=null?"***":null)+"|"+(loginRandomMa!=null?"***":null));
		if(washCode!=null){
			 if (loginRandomMa!=null) {
				 Intent itXiuGaiMiMa = new Intent(con, cla);
				 // This path casts con to Activity to start for a result, so con must be an
				 // Activity here. number_1 travels as the request_code extra, and number_2 is the
				 // request code the result comes back with.
				 itXiuGaiMiMa.putExtra("request_code", number_1);
	  	         	        		
				 ((Activity) con).startActivityForResult(itXiuGaiMiMa, number_2);
				 
			}else {
				Intent tv1Intent=new Intent(con,LoginActivity.class);
			    con.startActivity(tv1Intent);
				
			}}else {
			Intent tv1Intent=new Intent(con,LoginActivity.class);
		    con.startActivity(tv1Intent);
			
		}
	}
	/*
	 * 运行结束判定用户的登录状态
	 * true....代表登录
	 * false...代表未登录
	 */
	public static boolean isLoginError(){
		boolean flag=false;
		if(washCode!=null&&loginRandomMa!=null){
			flag=true;
		}
		return flag;
	}
	
}
