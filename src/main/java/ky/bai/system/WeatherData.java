/*
 * Holds shared static weather strings, each null until filled.
 */
package ky.bai.system;

/**
 * 天气数据
 */
public class WeatherData {
	public static String weather=null;
	public static String weather1=null;
	public static String temp=null;
	public static String temp1=null;
	public static String index_xc=null;
}
