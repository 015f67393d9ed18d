/*
 * Holds one recharge record as six Strings with no initializers, so each is null until its setter
 * runs. The amount and time are kept as text.
 */
package ky.bai.entity;

public class UserChongZhiEntity {
	private String chId;//商信息号
	private String chName;//商名字
	private String Id;//编号
	private String TxJinE;//充值金额
	private String TxTime;//充值时间
	private String TxState;//充值状态
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getChId() {
		return chId;
	}
	public void setChId(String chId) {
		this.chId = chId;
	}
	public String getChName() {
		return chName;
	}
	public void setChName(String chName) {
		this.chName = chName;
	}
	public String getTxJinE() {
		return TxJinE;
	}
	public void setTxJinE(String txJinE) {
		TxJinE = txJinE;
	}
	public String getTxTime() {
		return TxTime;
	}
	public void setTxTime(String txTime) {
		TxTime = txTime;
	}
	public String getTxState() {
		return TxState;
	}
	public void setTxState(String txState) {
		TxState = txState;
	}
	/**
	 * Puts Id first, ahead of the declaration order, and prints any unset field as "null".
	 */
	@Override
	public String toString() {
		return "UserChongZhiEntity [Id=" + Id + ", chId=" + chId + ", chName="
				+ chName + ", TxJinE=" + TxJinE + ", TxTime=" + TxTime
				+ ", TxState=" + TxState + "]";
	}
}
