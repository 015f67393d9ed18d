/*
 * Reads a login response and stores the washID, washName and loginRandomMa texts straight into
 * static fields of UserSystemSruts. Nothing is returned, so callers read those fields after the
 * call. A tag missing from the response leaves the value already in that field unchanged, and a
 * repeated tag leaves the last value.
 */
package ky.bai.dataout;

import android.util.Log;
import android.util.Xml;

import java.io.InputStream;

import ky.bai.system.UserSystemSruts;

import org.xmlpull.v1.XmlPullParser;

/*
 * 得到washID等登录信息
 */
public class ChLoginData {
	private final static String WASH_ID="washID";
	private final static String WASH_NAME="washName";
	private final static String LOGIN_RANDOMNUM="loginRandomMa";
	
	public static void getUserLoginData(InputStream inputStream) throws Exception{
		XmlPullParser parser=Xml.newPullParser();
		parser.setInput(inputStream, "UTF-8");
		int eventType = parser.getEventType();
		while(eventType != XmlPullParser.END_DOCUMENT){
			switch (eventType) {
			case XmlPullParser.START_TAG:
				if(WASH_ID.equals(parser.getName())){
					UserSystemSruts.washID=parser.nextText();
				}else if(WASH_NAME.equals(parser.getName())){
					UserSystemSruts.washName=parser.nextText();
				}else if(LOGIN_RANDOMNUM.equals(parser.getName())){
					UserSystemSruts.loginRandomMa=parser.nextText();
				}
				break;
			}
			eventType = parser.next();
		}
		// The log tags say userId and userPhone but print washID and washName, each followed by a
		// colon so an empty value still shows.
		Log.e("UserSystemSruts.userId:", UserSystemSruts.washID+":");
		Log.e("UserSystemSruts.userPhone:",UserSystemSruts.washName+":");
	}
}
