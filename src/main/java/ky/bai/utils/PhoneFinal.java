package ky.bai.utils;

/**
 * 手机验证公告
 */
public class PhoneFinal {
	
	//手机精意验证
	public static String PHONE_JY="^(13[0-9]|15[0-35-9]|18[0-35-9]|17[6-8])[0-9]{8}$";
}
