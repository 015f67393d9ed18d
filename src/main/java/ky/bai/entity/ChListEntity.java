/*
 * Holds one record of a 接单商 account as mutable fields, each reached through a plain getter and
 * setter pair with no checks and no copying. Most String fields start as an empty string and the
 * doubles start at 0. The list fields and some Strings start as null. CH_CUR_LOGIN and
 * CH_LAST_LOGIN start holding fixed key-like text instead of a time. Nothing here ties one field
 * to another, so each value means only what the code that fills it puts there.
 */
package ky.bai.entity;

import java.util.ArrayList;

/**
 *	指派逻辑列表
 */
public class ChListEntity {
	/**
	 * Defaults to 0 until setChId is called, so a 0 here cannot tell an unset record from one
	 * whose ID is 0.
	 */
	private int chId;//接单商主键ID
	/**
	 * The Strings from chName through chJg start as "" rather than null, so their getters return
	 * "" until set. The setters accept null, though, so a getter can still return null after
	 * setX(null).
	 */
	private String chName = "";//用户名
	private String chAddress = "";//地址
	private String chMobile = "";//手机号码
	private String chNumber = "";//注册接单商号(传过去)
	private String chPass = "";//登录密码
	private String chTel = "";//联系方式
	/**
	 * Stored as plain doubles with no range check; both stay 0 until their setters run.
	 */
	private double chJd = 0;//所在地的经度
	private double chWd = 0;//所在地的纬度
	private String chMail = "";//电子邮箱
	private String chImage = ""; // 图像
	/**
	 * Unlike chImage, which starts as "", this one starts null, so readers must handle null before
	 * using it.
	 */
	private String chImagePath=null;//服务器返回头像url
	private String chMess = ""; // 消息
	private String chQvyu = "";//签语
	private double chYuer = 0;//余额
	private String chTiXianTime = "";//提现间隔时间
	private String chLoginNum = "";//登录验证码(传过去)
	/**
	 * These counts are kept as double, not int, and each defaults to 0.
	 */
	private double chWWCSum = 0;//未完成订单数
	private double chYWCSum = 0;//已完成订单数
	private String chJg = "";//接单间隔时间
	/**
	 * Has no initializer, so it stays null until setChRandomMa is called.
	 */
	private String chRandomMa;//服务码
	/**
	 * Until their setters replace them, these two return the literal text "chCurLogin" and
	 * "chLastLogin", not a time value.
	 */
	private String CH_CUR_LOGIN = "chCurLogin";//接单商账户本次登录时间
	private String CH_LAST_LOGIN = "chLastLogin";//接单商账户上次登录时间
	/**
	 * All six lists start null. Each setter stores the caller's list reference itself, so later
	 * changes the caller makes to that list show through the matching getter, and every getter
	 * hands out that same list.
	 */
	private ArrayList<String> WASH_SERVER_ID=null;//服务ID
	private ArrayList<String> WASH_SERVER_TYPE=null;//服务类型（如洗鞋等）
	private ArrayList<String> WASH_SERVER_NAME=null;//服务名称（如高级洗鞋等）
	private ArrayList<String> WASH_SERVER_OLDPRICE=null;//原价
	private ArrayList<String> WASH_SERVER_PRICE=null;//服务价格
	private ArrayList<String> WASH_SERVER_CONTENT=null;//服务包括内容
	/**
	 * These six Strings have no initializer and stay null until set. No code here links them to
	 * the WASH_SERVER lists, so keeping the two in step is up to the callers.
	 */
	private String server1_price;//洗鞋服务费用
	private String server2_price;//舒适套餐
	private String server3_price;//奢侈套餐
	private String server1_Name;//名称
	private String server2_Name;
	private String server3_Name;
	/**
	 * Kept as a String rather than a boolean, and null until setIsChangeMac is called.
	 */
	private String isChangeMac;
	public ArrayList<String> getWASH_SERVER_TYPE() {
		return WASH_SERVER_TYPE;
	}
	public void setWASH_SERVER_TYPE(ArrayList<String> wASH_SERVER_TYPE) {
		WASH_SERVER_TYPE = wASH_SERVER_TYPE;
	}
	public ArrayList<String> getWASH_SERVER_NAME() {
		return WASH_SERVER_NAME;
	}
	public void setWASH_SERVER_NAME(ArrayList<String> wASH_SERVER_NAME) {
		WASH_SERVER_NAME = wASH_SERVER_NAME;
	}
	public ArrayList<String> getWASH_SERVER_OLDPRICE() {
		return WASH_SERVER_OLDPRICE;
	}
	public void setWASH_SERVER_OLDPRICE(ArrayList<String> wASH_SERVER_OLDPRICE) {
		WASH_SERVER_OLDPRICE = wASH_SERVER_OLDPRICE;
	}
	public ArrayList<String> getWASH_SERVER_PRICE() {
		return WASH_SERVER_PRICE;
	}
	public void setWASH_SERVER_PRICE(ArrayList<String> wASH_SERVER_PRICE) {
		WASH_SERVER_PRICE = wASH_SERVER_PRICE;
	}
	public ArrayList<String> getWASH_SERVER_CONTENT() {
		return WASH_SERVER_CONTENT;
	}
	public void setWASH_SERVER_CONTENT(ArrayList<String> wASH_SERVER_CONTENT) {
		WASH_SERVER_CONTENT = wASH_SERVER_CONTENT;
	}
	public int getChId() {
		return chId;
	}
	public void setChId(int chId) {
		this.chId = chId;
	}
	public String getChName() {
		return chName;
	}
	public void setChName(String chName) {
		this.chName = chName;
	}
	public String getChAddress() {
		return chAddress;
	}
	public void setChAddress(String chAddress) {
		this.chAddress = chAddress;
	}
	public String getChMobile() {
		return chMobile;
	}
	public void setChMobile(String chMobile) {
		this.chMobile = chMobile;
	}
	public String getChNumber() {
		return chNumber;
	}
	public void setChNumber(String chNumber) {
		this.chNumber = chNumber;
	}
	public String getChPass() {
		return chPass;
	}
	public void setChPass(String chPass) {
		this.chPass = chPass;
	}
	public String getChTel() {
		return chTel;
	}
	public void setChTel(String chTel) {
		this.chTel = chTel;
	}
	public double getChJd() {
		return chJd;
	}
	public void setChJd(double chJd) {
		this.chJd = chJd;
	}
	public double getChWd() {
		return chWd;
	}
	public void setChWd(double chWd) {
		this.chWd = chWd;
	}
	public String getChMail() {
		return chMail;
	}
	public void setChMail(String chMail) {
		this.chMail = chMail;
	}
	public String getChImage() {
		return chImage;
	}
	public void setChImage(String chImage) {
		this.chImage = chImage;
	}
	public String getChMess() {
		return chMess;
	}
	public void setChMess(String chMess) {
		this.chMess = chMess;
	}
	public String getChQvyu() {
		return chQvyu;
	}
	public void setChQvyu(String chQvyu) {
		this.chQvyu = chQvyu;
	}
	public double getChYuer() {
		return chYuer;
	}
	public void setChYuer(double chYuer) {
		this.chYuer = chYuer;
	}
	public String getChTiXianTime() {
		return chTiXianTime;
	}
	public void setChTiXianTime(String chTiXianTime) {
		this.chTiXianTime = chTiXianTime;
	}
	public String getChLoginNum() {
		return chLoginNum;
	}
	public void setChLoginNum(String chLoginNum) {
		this.chLoginNum = chLoginNum;
	}
	public double getChWWCSum() {
		return chWWCSum;
	}
	public void setChWWCSum(double chWWCSum) {
		this.chWWCSum = chWWCSum;
	}
	public double getChYWCSum() {
		return chYWCSum;
	}
	public void setChYWCSum(double chYWCSum) {
		this.chYWCSum = chYWCSum;
	}
	public String getChJg() {
		return chJg;
	}
	public void setChJg(String chJg) {
		this.chJg = chJg;
	}
	public String getChRandomMa() {
		return chRandomMa;
	}
	public void setChRandomMa(String chRandomMa) {
		this.chRandomMa = chRandomMa;
	}
	public String getCH_CUR_LOGIN() {
		return CH_CUR_LOGIN;
	}
	/**
	 * Replaces the default text "chCurLogin"; setCH_LAST_LOGIN does the same for "chLastLogin".
	 */
	public void setCH_CUR_LOGIN(String cH_CUR_LOGIN) {
		CH_CUR_LOGIN = cH_CUR_LOGIN;
	}
	public String getCH_LAST_LOGIN() {
		return CH_LAST_LOGIN;
	}
	public void setCH_LAST_LOGIN(String cH_LAST_LOGIN) {
		CH_LAST_LOGIN = cH_LAST_LOGIN;
	}
	public String getServer1_price() {
		return server1_price;
	}
	public void setServer1_price(String server1_price) {
		this.server1_price = server1_price;
	}
	public String getServer2_price() {
		return server2_price;
	}
	public void setServer2_price(String server2_price) {
		this.server2_price = server2_price;
	}
	public String getServer3_price() {
		return server3_price;
	}
	public void setServer3_price(String server3_price) {
		this.server3_price = server3_price;
	}
	public String getServer1_Name() {
		return server1_Name;
	}
	public void setServer1_Name(String server1_Name) {
		this.server1_Name = server1_Name;
	}
	public String getServer2_Name() {
		return server2_Name;
	}
	public void setServer2_Name(String server2_Name) {
		this.server2_Name = server2_Name;
	}
	public String getServer3_Name() {
		return server3_Name;
	}
	public void setServer3_Name(String server3_Name) {
		this.server3_Name = server3_Name;
	}
	public ArrayList<String> getWASH_SERVER_ID() {
		return WASH_SERVER_ID;
	}
	public void setWASH_SERVER_ID(ArrayList<String> wASH_SERVER_ID) {
		WASH_SERVER_ID = wASH_SERVER_ID;
	}
	public String getIsChangeMac() {
		return isChangeMac;
	}
	public void setIsChangeMac(String isChangeMac) {
		this.isChangeMac = isChangeMac;
	}
	public String getChImagePath() {
		return chImagePath;
	}
	public void setChImagePath(String chImagePath) {
		this.chImagePath = chImagePath;
	}
	
}
