/*
 * Keeps login, wash-site and location values in static fields, so any reader sees the last value
 * written. Strings start null, the numbers start at zero and the flag starts false.
 */
package ky.bai.system;

public class UserSystemSruts {
	
	//登陆验证码
	public static String loginRandomMa=null;
	//洗车场信息
	public static String washName=null;
	public static String washCode=null;
	public static String washID=null;
	
	//用户坐标
	public static double userJd=0;
	public static double userWd=0;
	//地像差
	public static double userJdSum=0;
	public static double userJdSub=0;
	public static double userWdSum=0;
	public static double userWdSub=0;
	//是否得到用户地址
	public static boolean isChangeMac=false;
	
	
}
