/*
 * Plain value holder for one service line within an order, keeping its ID, name, type, current
 * price and original price as text. The two prices sit side by side, and nothing here compares or
 * parses them.
 */
package ky.bai.entity;

/**
 *	订单中的服务
 */
public class WashServerEntity {
	private String serverID;//服务ID
	private String serverName;//服务名称
	private String serverType;//服务类型
	private String serverPrice;//服务价格
	private String serverOldPrice;//原价

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getServerType() {
		return serverType;
	}

	public void setServerType(String serverType) {
		this.serverType = serverType;
	}

	public String getServerPrice() {
		return serverPrice;
	}

	public void setServerPrice(String serverPrice) {
		this.serverPrice = serverPrice;
	}

	public String getServerOldPrice() {
		return serverOldPrice;
	}

	public void setServerOldPrice(String serverOldPrice) {
		this.serverOldPrice = serverOldPrice;
	}

}
