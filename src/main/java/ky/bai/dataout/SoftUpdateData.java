/*
 * Scans an update-check XML reply for versionCode and versionName elements and returns their
 * trimmed text in a two-slot array, slot 0 for the code and slot 1 for the name.
 */
package ky.bai.dataout;

import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/*
 * 版本更新-得到最新版本号和版本名称
 */
public class SoftUpdateData {
	private static final String VERSION_CODE = "versionCode";// 版本号
	private static final String VERSION_NAME = "versionName";// 版本名称

	/**
	 * Returns { versionCode, versionName } of the newest version; a missing tag stays null.
	 */
	public static String[] getSoftUpdateData(InputStream xml) throws Exception {
		String[] version = new String[2];
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(xml, "UTF-8"); // 为Pull解释器设置要解析的XML数据
		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			if (eventType == XmlPullParser.START_TAG) {
				if (VERSION_CODE.equals(parser.getName())) {
					version[0] = parser.nextText().trim();
				} else if (VERSION_NAME.equals(parser.getName())) {
					version[1] = parser.nextText().trim();
				}
			}
			// Advances past every event, including the end tag that nextText stops on, so the scan
			// goes on to the end of the document and a repeated tag keeps its last value.
			eventType = parser.next();
		}
		return version;
	}
}
