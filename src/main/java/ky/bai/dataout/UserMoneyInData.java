/*
 * Returns the text of the success or error element in an XML reply as a plain string, which the
 * caller must inspect to tell the outcomes apart. Other elements are ignored, and when both tags
 * appear the later one overwrites the earlier.
 */
package ky.bai.dataout;

import android.util.Log;
import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class UserMoneyInData {

	private static final String OKAY = "success";
	private static final String ERROR = "error";
	private static final String STATE = "state";// 返回状态是否改变

	public static String getOrderEndData(InputStream xml) throws Exception {
		String orderEndStrut = null;

		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(xml, "UTF-8"); // 为Pull解释器设置要解析的XML数据

		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_TAG:
				if ((OKAY).equals(parser.getName())) {
					orderEndStrut = parser.nextText();
				} else if ((ERROR).equals(parser.getName())) {
					orderEndStrut = parser.nextText();
				}
				break;
			}
			// 如果xml没有结束，则导航到下一个一个节点
			eventType = parser.next();
		}

		
		// Null if the reply has neither tag.
		Log.e("orderEndStrut:", String.valueOf(orderEndStrut));

		return orderEndStrut;
	}

}
