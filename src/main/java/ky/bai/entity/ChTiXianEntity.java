/*
 * Carries the bank and balance details of one 接单商 withdrawal as nullable Strings, each set and
 * read through its own accessor pair.
 */
package ky.bai.entity;

/**
 *	接单商提现
 */
public class ChTiXianEntity {
	/**
	 * Every field starts null and holds text only, including the amounts, so no parsing or
	 * arithmetic happens here.
	 */
	private String bankName=null;//银行卡名称
	private String bankNum=null;//银行卡账号
	private String bankOwner=null;//开户名
	private String washCode=null;//接单商代码
	private String stayMoney=null;//余额
	private String ableTake=null;//可提现
	
	/**
	 * Has its own getter and setter but is left out of toString.
	 */
	private String isSuccess=null;

	/**
	 * Prints the six fields in declaration order, with null fields shown as "null".
	 */
	@Override
	public String toString() {
		return "ChTiXianEntity [bankName=" + bankName + ", bankNum=" + bankNum
				+ ", bankOwner=" + bankOwner + ", washCode=" + washCode
				+ ", stayMoney=" + stayMoney + ", ableTake=" + ableTake + "]";
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankNum() {
		return bankNum;
	}

	public void setBankNum(String bankNum) {
		this.bankNum = bankNum;
	}

	public String getBankOwner() {
		return bankOwner;
	}

	public void setBankOwner(String bankOwner) {
		this.bankOwner = bankOwner;
	}

	public String getWashCode() {
		return washCode;
	}

	public void setWashCode(String washCode) {
		this.washCode = washCode;
	}

	public String getStayMoney() {
		return stayMoney;
	}

	public void setStayMoney(String stayMoney) {
		this.stayMoney = stayMoney;
	}

	public String getAbleTake() {
		return ableTake;
	}

	public void setAbleTake(String ableTake) {
		this.ableTake = ableTake;
	}

	public String getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}
}
