/*
 * Parses the shop-list XML into ChListEntity objects. A new entity starts at each wash start tag
 * and is added to the result when that tag closes. Service names and prices are gathered into two
 * buffers until a server tag closes; the first three pairs are then copied into the entity's
 * server1 to server3 fields and the buffers are reset. Pairs are matched by position, so the nth
 * name goes with the nth price.
 */
package ky.bai.dataout;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ky.bai.entity.ChListEntity;

import org.xmlpull.v1.XmlPullParser;

/*
 * 洗车店列表-得到xml数据
 */
public class ChListData {
	/**
	 * Opens a new entity at its start tag and commits it at its end tag.
	 */
	private final static String CH = "wash";
	private final static String CH_ID="washID";
	private final static String CH_NAME="washName";
	private final static String CH_JD="washJd";
	private final static String CH_WD="washWd";
	private final static String CH_ADDRESS="Address";
	private final static String CH_MOBILE="Mobile";
	private final static String CH_TEL="washTel";
	private final static String CH_MESSAGE="chMess";
	
	private final static String CH_IMAGE_PATH="washImagePath";
	
	/**
	 * The closing tag of this element is what moves the collected name and price pairs into the
	 * current entity.
	 */
	private final static String CH_SERVER = "server";
	private final static String CH_SERVER_PRICE = "serverPrice";
	private final static String CH_SERVER_NAME = "serverName";
	
	public static List<ChListEntity> getChTitleData(InputStream inputStream) throws Exception {
		List<ChListEntity> chPersons=null;
		List<String> serverPrices=null;
		List<String> serverNames=null;
		ChListEntity orderEntity=null;
		XmlPullParser parser=Xml.newPullParser();
		parser.setInput(inputStream, "UTF-8");//用newPullParser来实例化一个解析器
		int eventType = parser.getEventType();//通过newPullParser()得到当前解析事件
		String tagName=null;
		while (eventType != XmlPullParser.END_DOCUMENT) {//解析事件不为空的话执行
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				chPersons = new ArrayList<ChListEntity>();
				serverPrices =  new ArrayList<String>();
				serverNames =  new ArrayList<String>();
				break;
			case XmlPullParser.START_TAG:
				tagName = parser.getName();
				if (CH.equals(tagName)) {
					// Field tags that appear before the first wash tag find a null entity and
					// throw.
					orderEntity = new ChListEntity();
				}else if(CH_ID.equals(parser.getName())){
					orderEntity.setChId(Integer.parseInt(parser.nextText()));
				}else if(CH_NAME.equals(parser.getName())){
					orderEntity.setChName(parser.nextText());
				}else if(CH_JD.equals(parser.getName())){
					orderEntity.setChJd(Double.parseDouble(parser.nextText()));
				}else if(CH_WD.equals(parser.getName())){
					orderEntity.setChWd(Double.parseDouble(parser.nextText()));
				}else if(CH_ADDRESS.equals(parser.getName())){
					orderEntity.setChAddress(parser.nextText());
				}else if(CH_MOBILE.equals(parser.getName())){
					orderEntity.setChMobile(parser.nextText());
				}else if(CH_TEL.equals(parser.getName())){
					orderEntity.setChTel(parser.nextText());
				}else if(CH_MESSAGE.equals(parser.getName())){
					orderEntity.setChMess(parser.nextText());
				}else if(CH_MESSAGE.equals(parser.getName())){
					orderEntity.setChMess(parser.nextText());
				}else if(CH_IMAGE_PATH.equals(parser.getName())){
					orderEntity.setChImagePath(parser.nextText());
				}else if(CH_SERVER_PRICE.equals(parser.getName())){
					// Prices and names go to separate buffers and are paired only by order.
					serverPrices.add(parser.nextText());
				}else if(CH_SERVER_NAME.equals(parser.getName())){
					serverNames.add(parser.nextText());
				}
				
				break;
			case XmlPullParser.END_TAG:
				if (CH_SERVER.equals(parser.getName())) {
						// The count of prices drives the copy, so fewer names than prices throws
						// IndexOutOfBoundsException; more than three pairs keep only the first
						// three, so with four prices the fourth is dropped.
						int size = serverPrices.size();
						if(size==0){
							//什么都不执行
						}else if(size==1){
							orderEntity.setServer1_price(serverPrices.get(0));
							orderEntity.setServer1_Name(serverNames.get(0));
						}else if(size==2){
							orderEntity.setServer1_price(serverPrices.get(0));
							orderEntity.setServer2_price(serverPrices.get(1));
							orderEntity.setServer1_Name(serverNames.get(0));
							orderEntity.setServer2_Name(serverNames.get(1));
						}else{
							orderEntity.setServer1_price(serverPrices.get(0));
							orderEntity.setServer2_price(serverPrices.get(1));
							orderEntity.setServer3_price(serverPrices.get(2));
							orderEntity.setServer1_Name(serverNames.get(0));
							orderEntity.setServer2_Name(serverNames.get(1));
							orderEntity.setServer3_Name(serverNames.get(2));
						}
					// The reset means each server element writes again from slot 1: a shop whose
					// second server element has one pair replaces slot 1 but keeps slots 2 and 3
					// from the first.
					serverPrices =  new ArrayList<String>();
					serverNames = new ArrayList<String>();
				}else if(CH.equals(parser.getName())){//执行完END_TAG才去添加对象
					// Added only at the closing wash tag, so an unclosed shop is never returned.
					chPersons.add(orderEntity);
				}
				break;
			}
			eventType = parser.next();
		}

		return chPersons;
	}
	
}
