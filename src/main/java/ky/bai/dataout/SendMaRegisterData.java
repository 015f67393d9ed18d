/*
 * Returns the text of a reply's success element, or of its error element unless that text is
 * "1000". An error of "1000" is not returned: it sets the shared static
 * UserSystemSruts.isChangeMac flag and leaves any earlier value in place. A later matching tag
 * overwrites an earlier one.
 */
package ky.bai.dataout;

import android.util.Log;
import android.util.Xml;

import java.io.InputStream;

import ky.bai.system.UserSystemSruts;

import org.xmlpull.v1.XmlPullParser;

public class SendMaRegisterData {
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
					// Read once into a local because nextText advances the parser, and a second
					// call would read past this element.
					String errorText = parser.nextText();
					if(errorText.equals("1000")){
						UserSystemSruts.isChangeMac = true;
					}else {
						userRegisterStrut = errorText;
					}
				}
				break;
			}
			// 如果xml没有结束，则导航到下一个一个节点
			eventType = parser.next();
		}

		
		// Null when no success or non-"1000" error was read.
		Log.e("chPersons:", String.valueOf(userRegisterStrut));

		return userRegisterStrut;
	}
}
