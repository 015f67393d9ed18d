package ky.bai.utils;

public class RegisterData {
	
/*
Status v1=2  请检查手机号
Status v2=3  密码不一致
Status v3=0  注册失败
Status v4=1  注册成功
*/
	public static final String LOGIN_ERROR="注册失败,请稍后再试！";
	public static final String LOGIN_DB_SHOW="服务器藐视你了呦！";
	public static final String LOGIN_AGGIN_SHOW="两次密码不同！";
	public static final String LOGIN_REPETITION="这个手机号码注册过呦！";
	public static final String LOGIN_CH_BOX_SHOW="请仔细阅读服务协议，谢谢...！";
	
	

	public static final String LOGIN_PASSWORD_BAD_SHOW="请输入符合正确规范的密码...！";
	
	
	public static final String LOGIN_PHONE_SHOW="需要输入手机号码！";
	public static final String LOGIN_SUCCESS="注册成功！";
	public static final String LOGIN_PHONE_BAD_SHOW="结单确认码不能为空！";
	public static final String LOGIN_PHONE_JY_SHOW="校验码不能为空...！";
	public static final String LOGIN_SHOW="请按照提示输入！";
	
	
	
	public static final String OKAY="1";
	public static final String ERROR_2="3";
	public static final String ERROR_1="0";
	/**
	 * 注册对比状态
	 * 参数状态：1|注册成功；
	 *2|密码不一致；
	 *3|验证码错误；
	 *4|已经有手机号
	 *参数列表：1	register_ok	注册成功
	2	register_PASSWORD	密码不正确
	3	register_PHONE_CODE	请输入正确的验证码
	4	register_PHONE_MESSAGE	注册失败
	 */

	
	
}
