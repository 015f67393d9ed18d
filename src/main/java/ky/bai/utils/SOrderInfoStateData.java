package ky.bai.utils;

public class SOrderInfoStateData {

	/**
	 * 参数列表： 1 send_message 发送验证码错误 参数值 0 网络数据请求错误 1 发送成功！
	 * 
	 * 
	 * 用户输出的参数列表： 1 MOBILE 用户登录手机号 2 ORDERCODE 订单号
	 */
	public static final String SUCCESS="1";
	public static final String SUCCESS_SHOW="发送成功！";
	
	public static final String ERROR_2="2";
	public static final String ERROR_2_SHOW="没有登录！";
	
	public static final String ERROR_3="3";
	public static final String ERROR_3_SHOW="订单已完成！";

	public static final String ERROR_4="4";
	
}
