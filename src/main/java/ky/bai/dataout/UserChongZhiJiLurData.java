/*
 * Turns an XML list of washTake records into UserChongZhiEntity objects. A record's start tag
 * creates a fresh entity, the field tags inside it fill it through setters, and the record's end
 * tag appends it, so the list keeps document order. The list is made at the document start and is
 * returned empty when no record appears. An error element with text "1000" sets the shared
 * UserSystemSruts.isChangeMac flag.
 */
package ky.bai.dataout;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ky.bai.entity.UserChongZhiEntity;
import ky.bai.system.UserSystemSruts;

import org.xmlpull.v1.XmlPullParser;

public class UserChongZhiJiLurData {
	private static final String TI_XIAN = "washTake";
	private static final String TX_STATE = "takeState";
	private static final String TX_TIME = "takeTime";
	private static final String TX_JIN_E = "takeMoney";
	private static final String CH_NAME = "washName";
	private static final String CH_ID = "washID";
	private static final String ID = "ID";
	private static final String ERROR = "error";

	public static List<UserChongZhiEntity> getUserChongZhiJiLuData(InputStream xml) throws Exception {
		UserChongZhiEntity orderEntity = null;
		List<UserChongZhiEntity> lt = null;

		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(xml, "UTF-8"); // 为Pull解释器设置要解析的XML数据

		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {

			case XmlPullParser.START_DOCUMENT:
				lt = new ArrayList<UserChongZhiEntity>();
				break;

			case XmlPullParser.START_TAG:
				if ((TI_XIAN).equals(parser.getName())) {
					orderEntity = new UserChongZhiEntity();
				} else if ((TX_STATE).equals(parser.getName())) {
					orderEntity.setTxState(parser.nextText());
				} else if ((TX_TIME).equals(parser.getName())) {
					orderEntity.setTxTime(parser.nextText());
				} else if ((TX_JIN_E).equals(parser.getName())) {
					orderEntity.setTxJinE(parser.nextText());
				} else if ((CH_NAME).equals(parser.getName())) {
					orderEntity.setChName(parser.nextText());
				} else if ((CH_ID).equals(parser.getName())) {
					orderEntity.setChId(parser.nextText());
				} else if ((ID).equals(parser.getName())) {
					orderEntity.setId(parser.nextText());
				} else if(ERROR.equals(parser.getName())){
						if(parser.nextText().equals("1000")){
							UserSystemSruts.isChangeMac = true;
						}
				}
				break;

			case XmlPullParser.END_TAG:
				if ((TI_XIAN).equals(parser.getName())) {
					lt.add(orderEntity);
				}

				break;
			}
			// 如果xml没有结束，则导航到下一个一个节点
			eventType = parser.next();
		}
		return lt;
	}
}
