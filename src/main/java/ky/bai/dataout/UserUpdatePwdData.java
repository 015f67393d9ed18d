/*
 * Reads an XML reply and returns the text of its success element, or its error text unless that
 * text is "1000". An error of "1000" instead sets the shared static UserSystemSruts.isChangeMac
 * flag and leaves the result untouched, so a success text read before it survives.
 */
package ky.bai.dataout;

import android.util.Log;
import android.util.Xml;

import java.io.InputStream;

import ky.bai.system.UserSystemSruts;

import org.xmlpull.v1.XmlPullParser;

public class UserUpdatePwdData {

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
					// Kept in a local so that nextText, which moves the parser to the end tag, is
					// called only once.
					String errorText = parser.nextText();
					if(errorText.equals("1000")){
						UserSystemSruts.isChangeMac = true;
					}else {
						userRegisterStrut = errorText;
					}
				}
				break;
			}
			eventType = parser.next();
		}
		// When only error "1000" arrives the result is still null.
		Log.e("chPersons:", String.valueOf(userRegisterStrut));
		return userRegisterStrut;
	}
}
