/*
 * Parses one XML reply into a single UserMessageEntity describing a user: id, card, dates, image,
 * mail, mobile, name, sex, remark, money and last login. The entity is created at the document
 * start. While the pull parser walks the stream once, each recognised element's text is stored
 * through its setter and other elements are skipped. Only element names are compared, so nesting
 * does not matter, and a repeated element keeps its last value.
 */
package ky.bai.dataout;

import android.util.Log;
import android.util.Xml;

import java.io.InputStream;

import ky.bai.entity.UserMessageEntity;

import org.xmlpull.v1.XmlPullParser;

public class UserMessageData {
	private static final String USER_ID = "userId";
	private static final String USER_CARD = "userCard";
	private static final String USER_DATE = "userDate";
	private static final String USER_IMAGE = "userImage";
	private static final String USER_MAILE = "userMail";
	private static final String USER_MOBILE = "userMobile";
	private static final String USER_NAME = "userName";
	private static final String USER_SEX = "userSex";
	private static final String USER_BEIZHU = "userBeiZhu";
	private static final String USER_MONEY = "userMoney";
	private static final String USER_LAST_LOGIN_DATE = "userLastLogin";

	public static UserMessageEntity getUserMessageData(InputStream xml)
			throws Exception {
		UserMessageEntity userMessageEntity = null;

		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(xml, "UTF-8"); // 为Pull解释器设置要解析的XML数据

		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				// START_DOCUMENT is the first event after setInput, so the entity exists before
				// any setter or the closing log runs, even when the reply has no known tags.
				userMessageEntity = new UserMessageEntity();
				break;

			case XmlPullParser.START_TAG:
				if ((USER_BEIZHU).equals(parser.getName())) {
					// nextText returns the element's text and leaves the parser on its end tag. An
					// element that holds child elements makes nextText throw, and the exception
					// leaves through the throws clause.
					userMessageEntity.setUserBeiZhu(parser.nextText());
				} else if ((USER_ID).equals(parser.getName())) {
					userMessageEntity.setUserId(parser.nextText());
				} else if ((USER_CARD).equals(parser.getName())) {
					userMessageEntity.setUserCard(parser.nextText());
				} else if ((USER_DATE).equals(parser.getName())) {
					userMessageEntity.setUserDate(parser.nextText());
				} else if ((USER_IMAGE).equals(parser.getName())) {
					userMessageEntity.setUserImage(parser.nextText());
				} else if ((USER_MAILE).equals(parser.getName())) {
					userMessageEntity.setUserMail(parser.nextText());
				} else if ((USER_MOBILE).equals(parser.getName())) {
					userMessageEntity.setUserMobile(parser.nextText());
				} else if ((USER_NAME).equals(parser.getName())) {
					userMessageEntity.setUserName(parser.nextText());
				} else if ((USER_SEX).equals(parser.getName())) {
					userMessageEntity.setUserSex(parser.nextText());
				} else if ((USER_MONEY).equals(parser.getName())) {
					userMessageEntity.setUserMoney(parser.nextText());
				}else if ((USER_LAST_LOGIN_DATE).equals(parser.getName())) {
					userMessageEntity.setUserLastLoginDate(parser.nextText());
				}
				break;

			case XmlPullParser.END_TAG:
				break;
			}
			// 如果xml没有结束，则导航到下一个一个节点
			eventType = parser.next();
		}

		Log.e("chPersons:", userMessageEntity.toString());

		return userMessageEntity;
	}
}
