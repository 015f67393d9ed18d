/*
 * Plain value holder for one order row, in which every field, including the amount and both
 * timestamps, is kept as unparsed text, so formatting and comparison fall to callers. Search_Order
 * builds its result rows from the car mobile, order ID, amount and state. It forwards those
 * fields, plus the creation time, outlet name and serial number, to the detail screen.
 */
package ky.bai.entity;

/**
 *	订单
 */
public class PMainOrderEntity {
	private String orderId;//订单ID
	private String carId;//车辆ID
	/**
	 * Search_Order compares this text against OrderListStateData's OK and cancel constants, and
	 * any other value, null included, is shown as the third state.
	 */
	private String orderState;//订单状态
	private String createTime;//创建时间
	private String overTime;//完成时间
	private String orderPay;//订单总额
	private String orderSerialNum;//积分流水号
	private String washName;//网点名称
	private String carMobile;//车主电话

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getOverTime() {
		return overTime;
	}

	public void setOverTime(String overTime) {
		this.overTime = overTime;
	}

	public String getOrderPay() {
		return orderPay;
	}

	public void setOrderPay(String orderPay) {
		this.orderPay = orderPay;
	}

	public String getOrderSerialNum() {
		return orderSerialNum;
	}

	public void setOrderSerialNum(String orderSerialNum) {
		this.orderSerialNum = orderSerialNum;
	}

	public String getWashName() {
		return washName;
	}

	public void setWashName(String washName) {
		this.washName = washName;
	}

	public String getCarMobile() {
		return carMobile;
	}

	public void setCarMobile(String carMobile) {
		this.carMobile = carMobile;
	}

}
