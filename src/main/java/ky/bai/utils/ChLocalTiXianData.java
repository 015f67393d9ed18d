/*
 * Pairs each withdrawal status code string with the message shown for it. A code constant and its
 * _SHOW twin share a name stem, so code and text are matched on that stem.
 */
package ky.bai.utils;

//提现本地状态码
public class ChLocalTiXianData {
		//本地提现状态值
		//验证登录失败
		public static final String TIXIAN_LOGIN="4";
		//提现操作成功
		public static final String TIXIAN_OK="1";
		//车行信息有误
		public static final String TIXIAN_ID="5";
		//订单操作失败
		public static final String TIXIAN_ING="2";
		//用户余额不足
		public static final String TIXIAN_TIME="0";
		/**
		 * Code 3 has no comment of its own; its text in TIXIAN_ING2_SHOW marks a withdrawal still
		 * in progress.
		 */
		public static final String TIXIAN_ING2="3";
		
		
		//本地提现状态信息
		//验证登录失败
		public static final String TIXIAN_LOGIN_SHOW="登录验证失败";
		//提现操作成功
		public static final String TIXIAN_OK_SHOW="提现操作成功";
		//车行信息有误
		public static final String TIXIAN_ID_SHOW="车行信息有误";
		//订单操作失败
		public static final String TIXIAN_ING_SHOW="订单操作失败";
		//用户余额不足
		public static final String TIXIAN_TIME_SHOW="用户余额不足";
		public static final String TIXIAN_ING2_SHOW="提现中...";
}
