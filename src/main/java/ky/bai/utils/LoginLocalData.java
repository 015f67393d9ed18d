package ky.bai.utils;

public class LoginLocalData {

	/**
	 * 参数列表： STATUS_VILIATECODE 验证码返回状态 参数值 0 手机号已注册 1 验证码发送成功 2
	 * 请输入正确的手机号码 3 验证码发送失败，请稍后重试！ STATUS_CH 注册登录返回状态 参数值 0 注册失败 1 注册成功
	 * 2 验证失败 3 验证码错误 4 两次密码不同 STATUS_LOGIN 登录返回参数状态 参数值 0 登录失败 1 登录成功
	 * 
	 * 注册短信验证码： 参数列表： 1
	 * MOBILE 被验证手机号
	 */
	
	
	public static final String LOGIN_SUCCESS = "注册成功！";
	public static final String LOGIN_ERROR = "注册失败！";
	public static final String LOGIN_REPETITION = "这个手机号码注册过呦！";
	
	

}
