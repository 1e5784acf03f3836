/*
 * Describes one user's binding to a vehicle: a vehicle id, name, mobile number, bind and expiry
 * date strings, a type code, and several byte permission and state flags. It is serializable
 * through java.io.Serializable and is held in lists by GetVehicleDetailBean and VehicleForm.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.io.Serializable;

public class UserInfo implements Serializable {

	private long vid;				//车辆ID
	private String name;				//用户库名称
	/**
	 * The permission fields are bytes that default to 0 when unset, and nothing here checks their
	 * values.
	 */
	private byte controlRight;//远程控车权限
	private byte state;				//绑定状态
	/**
	 * The dates stay Strings, with no parsing and no check that bindDate comes before expireDate.
	 */
	private String expireDate;				//过期时间
	private byte realLocRight;//实时定位权限
	private String bindDate;				//绑定时间
	private int type;				//用户类型
	/**
	 * mobile starts as "" while the other strings start as null, so getMobile returns "" when it
	 * was never set. setMobile(null) still stores null.
	 */
	private String mobile = "";				//手机号码
	private byte traceRight;//车辆轨迹权限
	private byte isOwner;	//是否为负责人
	public String getBindDate() {
		return bindDate;
	}
	public byte getControlRight() {
		return controlRight;
	}
	public String getExpireDate() {
		return expireDate;
	}
	public byte getIsOwner() {
		return isOwner;
	}
	public String getMobile() {
		return mobile;
	}
	public String getName() {
		return name;
	}
	public byte getRealLocRight() {
		return realLocRight;
	}
	public byte getState() {
		return state;
	}
	public byte getTraceRight() {
		return traceRight;
	}
	public int getType() {
		return type;
	}
	public long getVid() {
		return vid;
	}
	public void setBindDate(String bindDate) {

		this.bindDate = bindDate;
	}
	public void setControlRight(byte controlRight) {

		this.controlRight = controlRight;
	}
	public void setExpireDate(String expireDate) {

		this.expireDate = expireDate;
	}
	public void setIsOwner(byte isOwner) {

		this.isOwner = isOwner;
	}
	public void setMobile(String mobile) {

		this.mobile = mobile;
	}
	public void setName(String name) {

		this.name = name;
	}
	public void setRealLocRight(byte realLocRight) {

		this.realLocRight = realLocRight;
	}
	public void setState(byte state) {

		this.state = state;
	}
	public void setTraceRight(byte traceRight) {

		this.traceRight = traceRight;
	}
	public void setType(int type) {

		this.type = type;
	}
	public void setVid(long vid) {

		this.vid = vid;
	}

}
