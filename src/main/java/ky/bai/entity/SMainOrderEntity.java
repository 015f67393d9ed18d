/*
 * Holds an order's phone, roderNum and struts as nullable Strings. It gives value equality over
 * all three, so instances can serve as HashMap keys or HashSet members.
 */
package ky.bai.entity;

public class SMainOrderEntity {
	private String phone=null;//联系电话
	private String roderNum=null;//订单编号
	private String struts=null;//订单状态
	
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getRoderNum() {
		return roderNum;
	}
	public void setRoderNum(String roderNum) {
		this.roderNum = roderNum;
	}
	public String getStruts() {
		return struts;
	}
	public void setStruts(String struts) {
		this.struts = struts;
	}
	/**
	 * Folds the three fields in order with multiplier 31, counting a null field as 0. With all
	 * three null: 31*1+0=31, then 31*31=961, then 961*31=29791. int overflow wraps silently.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((phone == null) ? 0 : phone.hashCode());
		result = prime * result + ((roderNum == null) ? 0 : roderNum.hashCode());
		result = prime * result + ((struts == null) ? 0 : struts.hashCode());
		return result;
	}
	/**
	 * Two instances are equal only when phone, roderNum and struts each match. Two nulls count as
	 * a match; null against a value does not.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares exact runtime classes, so an instance of a subclass is never equal to a plain
		// SMainOrderEntity.
		if (getClass() != obj.getClass())
			return false;
		SMainOrderEntity other = (SMainOrderEntity) obj;
		if (phone == null) {
			if (other.phone != null)
				return false;
		} else if (!phone.equals(other.phone))
			return false;
		if (roderNum == null) {
			if (other.roderNum != null)
				return false;
		} else if (!roderNum.equals(other.roderNum))
			return false;
		if (struts == null) {
			if (other.struts != null)
				return false;
		} else if (!struts.equals(other.struts))
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "SMainOrderEntity [phone=" + phone + ", roderNum=" + roderNum
				+ ", struts=" + struts + "]";
	}
	
}
