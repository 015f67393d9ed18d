/*
 * Parses one XML reply into a single ChTiXianEntity holding bank details, a wash code, the pending
 * and takeable amounts, and an outcome marker. A pull parser walks the stream once. The entity is
 * created at the document start, each known element's text goes to the matching setter, and
 * unknown elements are skipped. An error element whose text is "1000" sets the shared static
 * UserSystemSruts.isChangeMac flag instead of marking the entity.
 */
package ky.bai.dataout;

import android.util.Log;
import android.util.Xml;

import java.io.InputStream;

import ky.bai.entity.ChTiXianEntity;
import ky.bai.system.UserSystemSruts;

import org.xmlpull.v1.XmlPullParser;

public class ChtTiXianMessageData {
	private static final String SUCCESS = "success";
	private static final String ERROR = "error";
	
	private static final String BANK_NAME = "bankName";// 银行卡姓名
	private static final String BANK_NUM = "bankNum";// 银行卡号
	private static final String BANK_OWNER = "bankOwner";// 银行卡拥有者
	private static final String WASH_CODE = "washCode";// 洗车机号
	private static final String STAY_MONEY = "stayMoney";// 待结算金额
	private static final String ABLE_TAKE = "ableTake";// 可取金额

	public static ChTiXianEntity getChTiXianMessageData(InputStream xml)
			throws Exception {
		ChTiXianEntity orderEntity = null;

		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(xml, "UTF-8"); // 为Pull解释器设置要解析的XML数据

		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				// START_DOCUMENT is the first event after setInput, so the entity exists before
				// any setter runs.
				orderEntity = new ChTiXianEntity();
				break;

			case XmlPullParser.START_TAG:
				Log.e("parser.getName():", parser.getName());

				if ((BANK_NAME).equals(parser.getName())) {
					orderEntity.setBankName(parser.nextText());
				} else if ((BANK_NUM).equals(parser.getName())) {
					orderEntity.setBankNum(parser.nextText());
				}	else if((BANK_OWNER).equals(parser.getName())){
					orderEntity.setBankOwner(parser.nextText());
				}	else if((WASH_CODE).equals(parser.getName())){
					orderEntity.setWashCode(parser.nextText());
				}	else if((STAY_MONEY).equals(parser.getName())){
					orderEntity.setStayMoney(parser.nextText());
				}	else if((ABLE_TAKE).equals(parser.getName())){
					orderEntity.setAbleTake(parser.nextText());
				}	else if((SUCCESS).equals(parser.getName())) {
					orderEntity.setIsSuccess(SUCCESS);
				} else if ((ERROR).equals(parser.getName())) {
					// For "1000" isSuccess is left as it was, so a reply holding only that error
					// returns an entity whose marker was never set.
					if(parser.nextText().equals("1000")){
						UserSystemSruts.isChangeMac = true;
					}else {
						orderEntity.setIsSuccess(ERROR);
					}
				}
				break;

			case XmlPullParser.END_TAG:
				break;
			}
			// 如果xml没有结束，则导航到下一个一个节点
			eventType = parser.next();
		}
		return orderEntity;
	}

}
