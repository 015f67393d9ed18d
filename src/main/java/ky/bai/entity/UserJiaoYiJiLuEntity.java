/*
 * Holds one consumption record as eight nullable Strings, each with its own getter and setter. The
 * amount and date are kept as text, so any numeric or date handling happens in the code that reads
 * them.
 */
package ky.bai.entity;

/**
 * 消费纪录
 */
public class UserJiaoYiJiLuEntity {
	/**
	 * None of these fields has an initializer, so every getter returns null until the matching
	 * setter is called.
	 */
	private String chName;//商名字
	private String xiaoFei;//消费名称
	private String consumeId;//消费账单号
	private String orderId;//订单号
	private String consumeDate;//时间
	private String consumeMoney;//金额
	private String consumeType;//账单类型
	private String userId;//用户id
	
	/**
	 * Prints the fields in a different order from their declarations, with chName and userId
	 * placed last; unset fields appear as "null".
	 */
	@Override
	public String toString() {
		return "UserJiaoYiJiLuEntity [xiaoFei=" + xiaoFei + ", consumeId="
				+ consumeId + ", orderId=" + orderId + ", consumeDate="
				+ consumeDate + ", consumeMoney=" + consumeMoney
				+ ", consumeType=" + consumeType + ", chName=" + chName
				+ ", userId=" + userId + "]";
	}

	public String getChName() {
		return chName;
	}

	public void setChName(String chName) {
		this.chName = chName;
	}

	public String getXiaoFei() {
		return xiaoFei;
	}

	public void setXiaoFei(String xiaoFei) {
		this.xiaoFei = xiaoFei;
	}

	public String getConsumeId() {
		return consumeId;
	}

	public void setConsumeId(String consumeId) {
		this.consumeId = consumeId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getConsumeDate() {
		return consumeDate;
	}

	public void setConsumeDate(String consumeDate) {
		this.consumeDate = consumeDate;
	}

	public String getConsumeMoney() {
		return consumeMoney;
	}

	public void setConsumeMoney(String consumeMoney) {
		this.consumeMoney = consumeMoney;
	}

	public String getConsumeType() {
		return consumeType;
	}

	public void setConsumeType(String consumeType) {
		this.consumeType = consumeType;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
