/*
 * Records a binding of an openId to a vehicle id, with a name and a bind date, through plain
 * accessors. It is serializable through java.io.Serializable.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.io.Serializable;

public class WxUserInfo implements Serializable {
	public String getBindDate() {
		return bindDate;
	}
	public String getName() {
		return name;
	}
	public String getOpenId() {
		return openId;
	}
	public long getVid() {
		return vid;
	}
	public void setBindDate(String bindDate) {
		this.bindDate = bindDate;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOpenId(String openId) {
		this.openId = openId;
	}
	public void setVid(long vid) {
		this.vid = vid;
	}
	/**
	 * The fields are declared after the methods. Java allows this, and the methods still read and
	 * write them.
	 */
	private long vid;				//车辆ID
	private String name;				//用户库名称
	private String bindDate;				//绑定时间
	private String openId;				//openID


}
