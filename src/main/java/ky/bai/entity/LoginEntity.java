/*
 * Holds a washCode and password pair as nullable Strings, and toString prints both of them.
 */
package ky.bai.entity;

/**
 *	登录
 */
public class LoginEntity {
	private String washCode=null;//服务码
	private String password=null;//密码

	@Override
	public String toString() {
		return "LoginEntity [washCode=" + washCode + ", password=" + password
				+ "]";
	}

	public String getWashCode() {
		return washCode;
	}

	public void setWashCode(String washCode) {
		this.washCode = washCode;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	
}
