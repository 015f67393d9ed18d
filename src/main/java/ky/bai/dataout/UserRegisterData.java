/*
 * Returns the text of the success or error element in an XML reply, with both outcomes carried in
 * the same string. Unlike SendMaRegisterData, this method returns every error text as it is,
 * "1000" included. The last matching element read wins.
 */
package ky.bai.dataout;

import android.util.Log;
import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class UserRegisterData {
	private static final String OKAY = "success";
	private static final String ERROR = "error";

	public static String getUserRegisterData(InputStream xml) throws Exception {
		String userRegisterStrut = null;

		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(xml, "UTF-8"); // 为Pull解释器设置要解析的XML数据

		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_TAG:
				if ((OKAY).equals(parser.getName())) {
					userRegisterStrut = parser.nextText();
				} else if ((ERROR).equals(parser.getName())) {
					userRegisterStrut = parser.nextText();
				}
				break;
			}
			// 如果xml没有结束，则导航到下一个一个节点
			eventType = parser.next();
		}

		
		// Null when neither tag occurs.
		Log.e("chPersons:", String.valueOf(userRegisterStrut));

		return userRegisterStrut;
	}
}
