/*
 * Holds one shared static string, null until it is set.
 */
package ky.bai.system;

public class SystemNum {
	//版本号尾号
	public static String APK_NUM=null;
	
}
