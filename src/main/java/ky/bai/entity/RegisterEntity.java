/*
 * Plain value holder for registration input: phone number, user name, password, SMS code and a
 * status, each kept as text exactly as set.
 */
package ky.bai.entity;

/**
 *	注册
 */
public class RegisterEntity {
	private String phone;//手机号
	private String name;//用户名
	private String pass;//密码
	private String jym;//短信验证码
	private String struts;//用户状态

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPass() {
		return pass;
	}

	public void setPass(String pass) {
		this.pass = pass;
	}

	public String getJym() {
		return jym;
	}

	public void setJym(String jym) {
		this.jym = jym;
	}

	public String getStruts() {
		return struts;
	}
}
