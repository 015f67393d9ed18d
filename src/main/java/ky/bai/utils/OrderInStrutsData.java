package ky.bai.utils;

/**
 * 订单验证下单错误状态
 * 
 *        Status=1 下单成功 Status=0 数据异常 Status=2 请检查手机号码 Status=21 验证码错误
 *        Status=22 用户端失败 Status=23 验证码失效！重新获取验证码 Status=5 出现错误
 *        Status=6 未检测出登录，请重新登录 Status=8 金额不足 Status=7 账号关闭 Status=9
 *        预判断状态 放回状态为2 系统发送系统错误，最后修改状态为6 Status=231 验证码密钥获取错误
 */
public class OrderInStrutsData {

	public static final String ROW_ERROR = "0";
	public static final String LOGIN_ERROR = "6";
	public static final String MONEY_ERROR = "8";
	
	public static final String ROW_ERROR_SHOW = "订单操作失败";
	public static final String LOGIN_ERROR_SHOW = "登录状态异常";
	public static final String MONEY_ERROR_SHOW = "用户余额不足";
}
