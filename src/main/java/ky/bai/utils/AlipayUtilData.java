package ky.bai.utils;

/**
 * 充值  订单名称    必填
 */
public class AlipayUtilData {

	public static final String MY_POINT="点数充值";
}
