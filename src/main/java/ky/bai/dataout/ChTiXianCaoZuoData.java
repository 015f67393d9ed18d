/*
 * Returns the trimmed text of the success or error tag in a withdrawal response, or null when
 * neither appears. Both tags write the same variable, so the last one in the document wins.
 */
package ky.bai.dataout;

import android.util.Log;
import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class ChTiXianCaoZuoData {
	private static final String OKAY = "success";
	private static final String ERROR = "error";
	
	public static String getChTiXianCaoZuoData(InputStream inputStream) throws Exception{
		String orderEndStrut = null;

		XmlPullParser parser=Xml.newPullParser();
		parser.setInput(inputStream, "UTF-8");//用newPullParser来实例化一个解析器
		int eventType = parser.getEventType();//通过newPullParser()得到当前解析事件
		while(eventType != XmlPullParser.END_DOCUMENT){
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				break;
			case XmlPullParser.START_TAG:
				// The return value cannot tell whether the text came from success or error;
				// callers must judge by the text itself.
				if (OKAY.equals(parser.getName())) {
					orderEndStrut = parser.nextText();
				}else if(ERROR.equals(parser.getName())){
					orderEndStrut = parser.nextText();
				}
				break;
			}
			eventType = parser.next();
		}
		Log.e("orderEndStrut:", String.valueOf(orderEndStrut));
		
		// Surrounding whitespace is removed only from the returned value; the log above shows it
		// untrimmed.
		return orderEndStrut != null ? orderEndStrut.trim() : null;
	}
}
