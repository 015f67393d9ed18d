/*
 * Reads an XML reply to an order-closing request and reduces it to one string: the success marker,
 * the text of an error element, or null when neither element appears. The loop runs to the end of
 * the document, so a later matching element overwrites an earlier one. The "1000" case also raises
 * the shared UserSystemSruts.isChangeMac flag that other screens check.
 */
package ky.bai.dataout;

import android.util.Log;
import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

import ky.bai.system.UserSystemSruts;

/*
 * 结单提交-得到结单结果
 */
public class CommitOrderData {
	private static final String OKAY = "success";
	private static final String ERROR = "error";

	/**
	 * Returns "success" when the reply holds a success element, otherwise the error text; error
	 * "1000" sets UserSystemSruts.isChangeMac.
	 */
	public static String getCommitOrderData(InputStream xml) throws Exception {
		String commitStrut = null;
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(xml, "UTF-8"); // 为Pull解释器设置要解析的XML数据
		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_TAG:
				if ((OKAY).equals(parser.getName())) {
					commitStrut = OKAY;
				} else if ((ERROR).equals(parser.getName())) {
					// nextText moves the parser to the error's end tag, and its text is compared
					// exactly and without trimming, so only a bare 1000 raises the flag.
					String errorText = parser.nextText();
					if (errorText.equals("1000")) {
						UserSystemSruts.isChangeMac = true;
					}
					commitStrut = errorText;
				}
				break;
			}
			// 如果xml没有结束，则导航到下一个一个节点
			eventType = parser.next();
		}
		// String.valueOf lets a null result be logged as the text null instead of failing.
		Log.e("commitStrut:", String.valueOf(commitStrut));
		return commitStrut;
	}
}
