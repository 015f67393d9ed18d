/*
 * Builds a list of WashServerEntity objects from an XML list of serverMess records, each with an
 * id, name, type, price and old price. A serverMess start tag creates a fresh entity, the field
 * tags inside it fill it, and the matching end tag appends it, so the list follows document order.
 * The list is made at the document start and is empty when no record appears. An error element
 * with text "1000" sets the shared UserSystemSruts.isChangeMac flag; other error text is ignored.
 */
package ky.bai.dataout;

import android.util.Log;
import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ky.bai.entity.WashServerEntity;
import ky.bai.system.UserSystemSruts;

import org.xmlpull.v1.XmlPullParser;

public class washServerDetailsData {
	private static final String SERVER = "serverMess";
	private static final String SERVER_ID = "serverId";
	private static final String SERVER_NAME = "serverName";
	private static final String SERVER_TYPE = "serverType";
	private static final String SERVER_PRICE = "serverPrice";
	private static final String SERVER_OLD_PRICE = "serverOldPrice";
	private static final String ERROR = "error";

	public static List<WashServerEntity> getWashServerEntities(InputStream xml)
			throws Exception {
		List<WashServerEntity> washServerEntities = null;
		WashServerEntity washServerEntity = null;

		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(xml, "UTF-8"); // 为Pull解释器设置要解析的XML数据

		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				washServerEntities = new ArrayList<WashServerEntity>();
				break;

			case XmlPullParser.START_TAG:
				if ((SERVER).equals(parser.getName())) {
					washServerEntity = new WashServerEntity();
				} else if ((SERVER_ID).equals(parser.getName())) {
					// The entity is null until the first serverMess start tag, so field tags are
					// expected only inside a record.
					washServerEntity.setServerID(parser.nextText());
				} else if ((SERVER_NAME).equals(parser.getName())) {
					washServerEntity.setServerName(parser.nextText());
				} else if ((SERVER_TYPE).equals(parser.getName())) {
					washServerEntity.setServerType(parser.nextText());
				} else if ((SERVER_PRICE).equals(parser.getName())) {
					washServerEntity.setServerPrice(parser.nextText());
				} else if ((SERVER_OLD_PRICE).equals(parser.getName())) {
					washServerEntity.setServerOldPrice(parser.nextText());
				}else if(ERROR.equals(parser.getName())){
					if(parser.nextText().equals("1000")){
						UserSystemSruts.isChangeMac = true;
					}
				}
				break;

			case XmlPullParser.END_TAG:
				if ((SERVER).equals(parser.getName())) {
					// Example: two serverMess elements give two entries, each its own instance
					// filled before it is added.
					washServerEntities.add(washServerEntity);
				}

				break;
			}
			// 如果xml没有结束，则导航到下一个一个节点
			eventType = parser.next();
		}

		Log.e("chPersons:", washServerEntities.toString());

		return washServerEntities;
	}
}
