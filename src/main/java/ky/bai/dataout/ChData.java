/*
 * Parses one wash-shop profile response into a single ChListEntity, which is created at
 * START_DOCUMENT and filled one field per recognised tag. Numeric tags are parsed to int or
 * double, and bad text throws out of the method. An error tag whose text is "1000" sets the shared
 * UserSystemSruts.isChangeMac flag instead of filling a field. The entity is returned even when no
 * field tag appeared.
 */
package ky.bai.dataout;

import android.util.Log;
import android.util.Xml;

import java.io.InputStream;

import ky.bai.entity.ChListEntity;
import ky.bai.system.UserSystemSruts;

import org.xmlpull.v1.XmlPullParser;

/*
 * 洗车店个人信息
 */

public class ChData {
	/**
	 * The wrapper tag; it only breaks out of the switch, so repeated wash_info sections keep
	 * writing into the same entity and later values win.
	 */
	private final static String CH = "wash_info";
	private final static String CH_ID="washID";
	private final static String CH_NAME="washName";
	private final static String CH_JD="washJd";
	private final static String CH_WD="washWd";
	private final static String CH_ADDRESS="Address";
	private final static String CH_MOBILE="Mobile";
	private final static String CH_TEL="washTel";
	private final static String CH_MESSAGE="chMess";
	private final static String CH_NUMBER="washCode";
	private final static String CH_MAILE="chMail";
	private final static String CH_YUE="stayMoney";
	private final static String CH_QUYU="washArea";
	private final static String CH_IMAGE="chImage";
	private final static String CH_CUR_LOGIN="chCurLogin";
	private final static String CH_LAST_LOGIN="LastLogin";
	/**
	 * Carries an error code rather than a profile field.
	 */
	private final static String ERROR = "error";
	
	public static ChListEntity getChMessageData(InputStream inputStream) throws Exception{
		ChListEntity orderEntity=null;
		XmlPullParser parser=Xml.newPullParser();
		parser.setInput(inputStream, "UTF-8");//用newPullParser来实例化一个解析器
		int eventType = parser.getEventType();//通过newPullParser()得到当前解析事件
		String tagName=null;
		while(eventType != XmlPullParser.END_DOCUMENT){
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				orderEntity = new ChListEntity();
				break;
			case XmlPullParser.START_TAG:
				tagName = parser.getName();
				if (CH.equals(tagName)) {
					 break;
				}else if(CH_ID.equals(parser.getName())){
					// washID must be integer text and washJd, washWd and stayMoney must be decimal
					// text; any other text raises NumberFormatException.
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
				}else if(CH_NUMBER.equals(parser.getName())){
					orderEntity.setChNumber(parser.nextText());
				}else if(CH_MAILE.equals(parser.getName())){
					orderEntity.setChMail(parser.nextText());
				}else if(CH_YUE.equals(parser.getName())){
					orderEntity.setChYuer(Double.parseDouble(parser.nextText()));
				}else if(CH_QUYU.equals(parser.getName())){
					orderEntity.setChQvyu(parser.nextText());
				}else if(CH_IMAGE.equals(parser.getName())){
					orderEntity.setChImage(parser.nextText());
				}else if(CH_CUR_LOGIN.equals(parser.getName())){
					orderEntity.setCH_CUR_LOGIN(parser.nextText());
				}else if(CH_LAST_LOGIN.equals(parser.getName())){
					orderEntity.setCH_LAST_LOGIN(parser.nextText());
				}else if(ERROR.equals(parser.getName())){
					// Any other error text is read and ignored; this method only ever sets the
					// flag to true and never clears it.
					if(parser.nextText().equals("1000")){
						UserSystemSruts.isChangeMac = true;
						
					}
					
					
				}
				break;
			}
			eventType = parser.next();
		}
		// Logs the whole entity; this would throw if the document had no START_DOCUMENT, because
		// orderEntity would still be null.
		Log.e("chPersons:", orderEntity.toString());
		
		return orderEntity;
	}
	
	
	
	
	
}
