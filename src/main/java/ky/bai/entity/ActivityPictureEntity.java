/*
 * Plain value holder for one home-page picture record: each setter stores its value as given, with
 * no checking, and the click flag and sort order are held as ints while the paths, texts and time
 * stay strings.
 */
package ky.bai.entity;

/**
 *	首页图片
 */
public class ActivityPictureEntity {
	private String imagePath;//图片路径
	private String imageDesc;//图片描述
	private String imageType;//图片类型
	private String htmlPath;//网页路径
	private int isCanClick;//是否可以点击
	private String imageUrl;//图片URL
	/**
	 * An int here, unlike the text order IDs in PMainOrderEntity, so a caller must parse before
	 * setting it.
	 */
	private int orderId;//排序
	private String createTime;//创建时间

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getImageDesc() {
		return imageDesc;
	}

	public void setImageDesc(String imageDesc) {
		this.imageDesc = imageDesc;
	}

	public void setImageType(String imageType) {
		this.imageType = imageType;
	}

	public String getHtmlPath() {
		return htmlPath;
	}

	public void setHtmlPath(String htmlPath) {
		this.htmlPath = htmlPath;
	}

	public void setIsCanClick(int isCanClick) {
		this.isCanClick = isCanClick;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

}
