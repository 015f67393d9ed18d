/*
 * Holds the end-of-service result codes as strings, each paired with the message shown for it.
 */
package ky.bai.utils;

public class SOrderOverServerStateData {

	
	/**
	 * 返回结果状态
	 * 1成功2验证登陆信息有误3维修订单单号有误4无登陆状态8订单已完成7联网错误9结单未输入验证码
	 */
	public static final String SUCCESS="1";
	public static final String SUCCESS_SHOW="发送成功！";
	
	/**
	 * The value 9 is the status for closing an order without entering a confirmation code.
	 */
	public static final String ERROR_2="9";
	public static final String ERROR_2_SHOW="请输入正确的验证码！";
	
	public static final String ERROR_3="8";
	public static final String ERROR_3_SHOW="该订单已完成！";

	public static final String ERROR_4="7";
	public static final String ERROR_4_SHOW="登录状态不正确！";
	
	
	
	
	
}
