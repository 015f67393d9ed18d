package ky.bai.utils;

/**
 * 本地提现数据状态
 */
public class ChTiXianLobalDataData {

	/**
	 * 参数列表：
	 * 1	MOBILE	String	登陆后的车行手机号
	 * 2	ISKEY	String	随机码
	 * 3	JINE	String	线上订单提现金额
	 * 4	JINE2	String	微信订单提现金额
	 * 5	ZHIFUBAOZHANGHAO	String	支付宝账号
	 * 6	WANGNAME	String	支付宝姓名
	 * 数据返回状态值：
	 * 提现失败	0	提现失败
	 * 提现成功	1	提现成功
	 * 登陆状态异常 	2	登陆状态异常
	 * 
	 * 数据返回信息值：
	 * 
	 * 提现失败	0	提现失败
	 * 提现成功	1	提现成功
	 * 登陆状态异常 	2	登陆状态异常
	 *	{status:1,messge:"提现申请成功"}
	 * 
	 */
	//提现失败
	public static final String TIXIAN_ERROR="0";
	public static final String TIXIAN_ERROR_SHOW="提现操作失败...";
	//提现成功
	public static final String TIXIAN_OKAY="1";
	public static final String TIXIAN_OKAY_SHOW="提现成功...";
	//登陆状态异常
	public static final String LOGIN_ERROR="2";
	public static final String LOGIN_ERROR_SHOW="登录状态异常...";
	
	
}
