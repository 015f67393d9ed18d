package ky.bai.utils;

/**
 * 本地数据
 */
public class ChLocalData {

	//默认城市区号
	public static final String CH_TITLE="0371";
}
