/*
 * Builds a list of UserJiaoYiJiLuEntity objects from an XML list of xiaoFei records, each with
 * user, consume and order ids, a date, an amount, a type and a name. Each xiaoFei start tag opens
 * a fresh entity, the field tags inside it fill it, and its end tag appends it, keeping document
 * order. The list is created on the document start event, so a reply with no records returns an
 * empty list. Unknown tags, an error element included, are skipped.
 */
package ky.bai.dataout;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ky.bai.entity.UserJiaoYiJiLuEntity;

import org.xmlpull.v1.XmlPullParser;

public class UserJiaoYiJiLurData {
	private static final String XIAO_FEI = "xiaoFei";
	private static final String USER_ID = "userId";
	private static final String COMSUME_ID = "consumeId";
	private static final String CONSUME_DATE = "consumeDate";
	private static final String COMSUME_MONEY = "consumeMoney";
	private static final String COMSUME_TYPE = "consumeType";
	private static final String ORDER_ID = "orderId";
	private static final String CH_NAME = "chName";

	public static List<UserJiaoYiJiLuEntity> getUserJiaoYiJiLuData(
			InputStream xml) throws Exception {
		UserJiaoYiJiLuEntity orderEntity = null;
		List<UserJiaoYiJiLuEntity> lt = null;

		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(xml, "UTF-8"); // 为Pull解释器设置要解析的XML数据

		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {

			case XmlPullParser.START_DOCUMENT:
				lt = new ArrayList<UserJiaoYiJiLuEntity>();
				break;

			case XmlPullParser.START_TAG:
				if ((XIAO_FEI).equals(parser.getName())) {
					orderEntity = new UserJiaoYiJiLuEntity();
				} else if ((USER_ID).equals(parser.getName())) {
					orderEntity.setUserId(parser.nextText());
				} else if ((COMSUME_ID).equals(parser.getName())) {
					orderEntity.setConsumeId(parser.nextText());
				} else if ((CONSUME_DATE).equals(parser.getName())) {
					orderEntity.setConsumeDate(parser.nextText());
				} else if ((COMSUME_MONEY).equals(parser.getName())) {
					orderEntity.setConsumeMoney(parser.nextText());
				} else if ((COMSUME_TYPE).equals(parser.getName())) {
					orderEntity.setConsumeType(parser.nextText());
				} else if ((ORDER_ID).equals(parser.getName())) {
					orderEntity.setOrderId(parser.nextText());
				} else if ((CH_NAME).equals(parser.getName())) {
					orderEntity.setChName(parser.nextText());
				}
				break;

			case XmlPullParser.END_TAG:
				if ((XIAO_FEI).equals(parser.getName())) {
					// A field tag placed after one record closes but before the next opens still
					// writes into the entity already in the list.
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
