/*
 * Converts an XML list of Order records into PMainOrderEntity objects holding ids, car, state,
 * times, payment, serial number, wash name and mobile. The list is made on the document start
 * event. Each Order start tag opens a new entity, the field tags inside it fill it, and the Order
 * end tag appends it, so orders keep document order. Tag names are compared case-sensitively, so
 * Order must be capitalised as written. Any other element, an error element included, is skipped.
 */
package ky.bai.dataout;

import android.util.Log;
import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ky.bai.entity.PMainOrderEntity;

import org.xmlpull.v1.XmlPullParser;

public class UserOrderData {
	private static final String ORDER = "Order";
	private static final String ORDER_ID = "orderId";
	private static final String CAR_ID = "carId";
	private static final String ORDER_STATE = "orderState";
	private static final String CREATE_TIME = "createTime";
	private static final String OVER_TIME = "overTime";
	private static final String ORDER_PAY = "orderPay";
	private static final String ORDER_SERIAL_NUM = "orderSerialNum";
	private static final String WASH_NAME = "washName";
	private static final String CAR_MOBILE = "carMobile";

	public static List<PMainOrderEntity> getUserOrderData(InputStream xml)
			throws Exception {
		List<PMainOrderEntity> chPersons = null;
		PMainOrderEntity orderEntity = null;

		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(xml, "UTF-8"); // 为Pull解释器设置要解析的XML数据

		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				chPersons = new ArrayList<PMainOrderEntity>();
				break;

			case XmlPullParser.START_TAG:
				if ((ORDER).equals(parser.getName())) {
					// A new instance for each record keeps list entries distinct; reusing one
					// object would leave every entry pointing at the last order.
					orderEntity = new PMainOrderEntity();				
				} else if ((ORDER_ID).equals(parser.getName())) {
					// A field tag before the first Order tag would find the entity still null.
					orderEntity.setOrderId(parser.nextText());
				} else if ((CAR_ID).equals(parser.getName())) {
					orderEntity.setCarId(parser.nextText());
				} else if ((ORDER_STATE).equals(parser.getName())) {
					orderEntity.setOrderState(parser.nextText());
				} else if ((CREATE_TIME).equals(parser.getName())) {
					orderEntity.setCreateTime(parser.nextText());
				} else if ((OVER_TIME).equals(parser.getName())) {
					orderEntity.setOverTime(parser.nextText());
				} else if ((ORDER_PAY).equals(parser.getName())) {
					orderEntity.setOrderPay(parser.nextText());
				} else if ((ORDER_SERIAL_NUM).equals(parser.getName())) {
					orderEntity.setOrderSerialNum(parser.nextText());
				} else if ((WASH_NAME).equals(parser.getName())) {
					orderEntity.setWashName(parser.nextText());
				}else if((CAR_MOBILE).equals(parser.getName())){
					orderEntity.setCarMobile(parser.nextText());
				}
				break;

			case XmlPullParser.END_TAG:
				if ((ORDER).equals(parser.getName())) {
					chPersons.add(orderEntity);
				}
				break;
			}
			// 如果xml没有结束，则导航到下一个一个节点
			eventType = parser.next();
		}

		Log.e("chPersons:", chPersons.toString());

		return chPersons;
	}
}
