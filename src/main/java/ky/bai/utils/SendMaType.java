/*
 * Constant values pasted into request query strings. These are the app name and the app account
 * pair that each request shown here appends, plus operation-type and flag values.
 */
package ky.bai.utils;

/**
 * 请求附带的应用信息与操作类型
 */
public class SendMaType {
	//应用名称与应用账号（每个请求都附带）
	public static final String APP_NAME="WoXi_ch";
	public static final String APP_USER_NAME="woxi_ch";
	public static final String APP_USER_PASS="woxi_ch_app";

	//结单操作类型
	public static final String MOBILE_SERVER_OVER_USER="serverOver";
	//注册操作类型
	public static final String ZC="zc";
	//修改密码操作类型
	public static final String XGMM="xgmm";
	//是否获取验证码
	public static final String BOOLEAN_GET="true";
}
