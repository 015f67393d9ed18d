/*
 * Plain value holder for a user's profile, held as text fields that run from card number and
 * balance to last login time. Nothing is parsed or checked, so the balance stays a string until a
 * caller converts it.
 */
package ky.bai.entity;

/**
 *	用户信息
 */
public class UserMessageEntity {
	private String userId;//用户ID
	private String userCard;//卡号
	private String userDate;//注册时间
	private String userImage;//头像
	private String userMail;//邮箱
	private String userMobile;//手机号
	private String userName;//用户名
	private String userSex;//性别
	private String userBeiZhu;//备注
	private String userMoney;//余额
	private String userLastLoginDate;//上次登录时间

	/**
	 * Joins every field into one bracketed line, and null fields print as null. Because the mobile
	 * number, mail address and balance are included, anything that logs this object writes all of
	 * them out.
	 */
	@Override
	public String toString() {
		return "UserMessageEntity [userId=" + userId + ", userCard=" + userCard + ", userDate=" + userDate + ", userImage=" + userImage + ", userMail=" + userMail + ", userMobile=" + userMobile + ", userName=" + userName + ", userSex=" + userSex + ", userBeiZhu=" + userBeiZhu + ", userMoney=" + userMoney + ", userLastLoginDate=" + userLastLoginDate + "]";
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserCard(String userCard) {
		this.userCard = userCard;
	}

	public void setUserDate(String userDate) {
		this.userDate = userDate;
	}

	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}

	public void setUserMail(String userMail) {
		this.userMail = userMail;
	}

	public String getUserMobile() {
		return userMobile;
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	public void setUserBeiZhu(String userBeiZhu) {
		this.userBeiZhu = userBeiZhu;
	}

	public String getUserMoney() {
		return userMoney;
	}

	public void setUserMoney(String userMoney) {
		this.userMoney = userMoney;
	}

	public String getUserLastLoginDate() {
		return userLastLoginDate;
	}

	public void setUserLastLoginDate(String userLastLoginDate) {
		this.userLastLoginDate = userLastLoginDate;
	}

}
