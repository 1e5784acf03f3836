/*
 * Carries the details of one vehicle as a flat set of private fields, each with a getter and a
 * setter, on top of BaseAckBean and serializable through java.io.Serializable. No method does more
 * than read or store its field, so no call order is needed and nothing is checked or converted.
 * Unset String and list fields read as null, and unset byte fields read as 0.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.io.Serializable;
import java.util.ArrayList;

/** 
 * @description 
 *  车辆信息
 */
public class GetVehicleDetailBean extends BaseAckBean implements Serializable {

	private String lpn;
	private String vehPicUrl;
	private String dno;//设备号
	/**
	 * The four status fields are bytes, so each holds only -128 to 127. VehicleForm keeps
	 * stateColor and operLoss as int, so copying from there needs a cast, and a value of 200 would
	 * arrive here as -56.
	 */
	private byte online;//在线状态
	private byte operLoss;//运营状态
	private byte hasSeatLock;//座锁绑定状态
	private byte stateColor;//状态颜色

	private String vin;
	private String vehType;//车辆类型
	private String vehTypeCode;

	private String brand;//品牌

	private String homeVehPicUrl;

	private String sim;//SIM卡号
	private String iccid;//ICCID编号
	private String mac;

	private String vehName;//车辆名称
	private String remarks;
	/**
	 * This field has no initializer, so getUserInfos returns null until setUserInfos is called.
	 * The setter stores the caller's list object itself, so later changes to that list show
	 * through this bean.
	 */
	private ArrayList<UserInfo> userInfos;//驾驶员信息

	public String getBrand() {
		return brand;
	}

	public String getDno() {
		return dno;
	}

	public byte getHasSeatLock() {
		return hasSeatLock;
	}

	public String getHomeVehPicUrl() {
		return homeVehPicUrl;
	}

	public String getIccid() {
		return iccid;
	}

	public String getLpn() {
		return lpn;
	}

	public String getMac() {
		return mac;
	}

	public byte getOnline() {
		return online;
	}

	public byte getOperLoss() {
		return operLoss;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getSim() {
		return sim;
	}

	public byte getStateColor() {
		return stateColor;
	}

	public ArrayList<UserInfo> getUserInfos() {
		return userInfos;
	}

	public String getVehName() {
		return vehName;
	}

	public String getVehPicUrl() {
		return vehPicUrl;
	}

	public String getVehType() {
		return vehType;
	}

	public String getVehTypeCode() {
		return vehTypeCode;
	}


	public String getVin() {
		return vin;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setDno(String dno) {
		this.dno = dno;
	}

	public void setHasSeatLock(byte hasSeatLock) {
		this.hasSeatLock = hasSeatLock;
	}

	public void setHomeVehPicUrl(String homeVehPicUrl) {
		this.homeVehPicUrl = homeVehPicUrl;
	}

	public void setIccid(String iccid) {
		this.iccid = iccid;
	}

	public void setLpn(String lpn) {
		this.lpn = lpn;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setOnline(byte online) {
		this.online = online;
	}

	public void setOperLoss(byte operLoss) {
		this.operLoss = operLoss;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setSim(String sim) {
		this.sim = sim;
	}

	public void setStateColor(byte stateColor) {
		this.stateColor = stateColor;
	}

	public void setUserInfos(ArrayList<UserInfo> userInfos) {
		this.userInfos = userInfos;
	}

	public void setVehName(String vehName) {
		this.vehName = vehName;
	}

	public void setVehPicUrl(String vehPicUrl) {
		this.vehPicUrl = vehPicUrl;
	}

	public void setVehType(String vehType) {
		this.vehType = vehType;
	}

	public void setVehTypeCode(String vehTypeCode) {
		this.vehTypeCode = vehTypeCode;
	}


	public void setVin(String vin) {
		this.vin = vin;
	}
}
