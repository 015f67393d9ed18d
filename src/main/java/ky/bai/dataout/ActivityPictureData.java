/*
 * Parses the home-page picture XML into a list of lists of ActivityPictureEntity, one inner list
 * for each closing washAppImageHDInfo or washAppImageGDInfo section, in the order those sections
 * close. An entity starts at an ID start tag, and its later tags fill in fields. At the closing ID
 * tag it is added to both running buffers, and a closing section tag appends one buffer to the
 * result and resets both. With an HD section of two pictures followed by a GD section of three,
 * the result is [list of 2, list of 3].
 */
package ky.bai.dataout;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ky.bai.entity.ActivityPictureEntity;

import org.xmlpull.v1.XmlPullParser;

/*
 * 首页滚动图片-得到窝洗xml图片
 */

public class ActivityPictureData {
	/**
	 * Closing-section tag names; each selects which running buffer is appended to the result.
	 */
	private final static String WASH_APP_IMAGE_ACTIVITY_INFO = "washAppImageHDInfo";
	private final static String WASH_APP_IMAGE_ROLL_INFO = "washAppImageGDInfo";
	/**
	 * The ID tag both opens a new entity and, at its end tag, commits that entity to the buffers.
	 */
	private final static String ID = "ID";
	private final static String IMAGE_PATH = "imagePath";// 图片路径
	private final static String IMAGE_DESC = "imageDesc";// 图片描述
	private final static String IMAGE_TYPE = "imageType";// 图片类型
	private final static String IMAGE_HTML = "htmlPath";// 网页路径
	private final static String IMAGE_IS_CLICK = "isCanClick";// 是否可以点击
	private final static String IMAGE_URL = "imageUrl";// 图片URL
	private final static String IMAGE_ORDERID = "orderId";// 排序
	private final static String IMAGE_CREATE_TIME = "createTime";// 创建时间

	public static List<Object> getHomePictures(InputStream inputStream)
			throws Exception {
		List<Object> pictures = null;
		List<ActivityPictureEntity> activityPictures = null;

		List<ActivityPictureEntity> rollPictures = null;
		ActivityPictureEntity activityPictureEntity = null;

		// 获得pull解析器对象
		XmlPullParser parser = Xml.newPullParser();
		// 指定解析的文件和编码格式
		parser.setInput(inputStream, "UTF-8");

		int eventType = parser.getEventType(); // 获得事件类型

		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				// The result and both buffers exist only once START_DOCUMENT has been seen, and
				// every later case relies on them.
				pictures = new ArrayList<Object>();

				rollPictures = new ArrayList<ActivityPictureEntity>();
				activityPictures = new ArrayList<ActivityPictureEntity>();
				break;

			case XmlPullParser.START_TAG:
				if (ID.equals(parser.getName())) {
					activityPictureEntity = new ActivityPictureEntity();
				} else if (IMAGE_PATH.equals(parser.getName())) {
					// Field tags assume an ID tag came first; before any ID the entity is null and
					// the setter throws.
					activityPictureEntity.setImagePath(parser.nextText());
				} else if (IMAGE_DESC.equals(parser.getName())) {
					activityPictureEntity.setImageDesc(parser.nextText());
				} else if (IMAGE_TYPE.equals(parser.getName())) {
					activityPictureEntity.setImageType(parser.nextText());
				} else if (IMAGE_HTML.equals(parser.getName())) {
					activityPictureEntity.setHtmlPath(parser.nextText());
				} else if (IMAGE_IS_CLICK.equals(parser.getName())) {
					// Non-integer text here, or in orderId, raises NumberFormatException, which
					// leaves the method through its throws clause.
					activityPictureEntity.setIsCanClick(Integer
							.parseInt(parser.nextText()));
				} else if (IMAGE_URL.equals(parser.getName())) {
					activityPictureEntity.setImageUrl(parser.nextText());
				} else if (IMAGE_ORDERID.equals(parser.getName())) {
					activityPictureEntity.setOrderId(Integer.parseInt(parser
							.nextText()));
				} else if (IMAGE_CREATE_TIME.equals(parser.getName())) {
					activityPictureEntity.setCreateTime(parser.nextText());
				}
				break;

			case XmlPullParser.END_TAG:
				if (ID.equals(parser.getName())) {
					// The entity is added as soon as ID closes, before its other fields are read;
					// the setters that follow still reach it because the buffers hold the same
					// object.
					activityPictures.add(activityPictureEntity);

					rollPictures.add(activityPictureEntity);
				} else if (WASH_APP_IMAGE_ACTIVITY_INFO
						.equals(parser.getName())) {

					pictures.add(activityPictures);
					// Both buffers are replaced, so the list just appended is no longer changed by
					// later entities.
					rollPictures = new ArrayList<ActivityPictureEntity>();
					activityPictures = new ArrayList<ActivityPictureEntity>();
				} else if (WASH_APP_IMAGE_ROLL_INFO.equals(parser.getName())) {
					pictures.add(rollPictures);

					rollPictures = new ArrayList<ActivityPictureEntity>();
					activityPictures = new ArrayList<ActivityPictureEntity>();
				}
				break;
			}
			eventType = parser.next();
		}
		// Returns null only if no START_DOCUMENT event was seen; otherwise a list that is empty
		// when no section closed.
		return pictures;
	}
}
