/*
 * Describes one vehicle for listing, keeping each item as a private field with a plain getter and
 * setter: identifiers, names, pictures, device and SIM data, status values, and the users bound to
 * the vehicle. It carries the same fields as GetVehicleDetailBean plus vid and isOwner, but keeps
 * stateColor and operLoss as int instead of byte. It is serializable through java.io.Serializable,
 * and no method validates or converts anything.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.io.Serializable;
import java.util.ArrayList;

/** 
 * @description 
 *  车辆信息封装类
 */
public class VehicleForm implements Serializable{
	/**
	 * vid is a long that reads 0 when unset. GetVehicleDetailBean has no field that could hold it.
	 */
	private long vid;					//车辆ID
	private String lpn;//车牌号
	private String vehName;//车辆名称
	private String vehType;//车辆类型
	private String vehPicUrl;//车辆图标

	private String vin;
	private String vehTypeCode;
	private String dno;//设备号
	/**
	 * This field is an int here but a byte in GetVehicleDetailBean. Copying from that bean widens
	 * without a cast, but copying back needs a cast that wraps the value, so 200 becomes -56.
	 */
	private int stateColor;//状态颜色

	private int operLoss;//运营状态
	private byte hasSeatLock;//座锁绑定状态

	/**
	 * A byte flag that reads 0 when unset. UserInfo keeps its own isOwner for each user, and no
	 * code here links the two.
	 */
	private byte isOwner;	//是否为负责人

	private byte online;//在线状态
	private String brand;//品牌
	private String sim;//SIM卡号
	private String iccid;//ICCID编号
	private String mac;


	private String homeVehPicUrl;//车辆默认背景图
	private String remarks;

	/**
	 * Null until setUserInfos runs. The setter and getter pass the same list object, so edits a
	 * caller makes to that list change this form.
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


	public byte getIsOwner() {
		return isOwner;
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


	public int getOperLoss() {
		return operLoss;
	}


	public String getRemarks() {
		return remarks;
	}


	public String getSim() {
		return sim;
	}


	public int getStateColor() {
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




	public long getVid() {
		return vid;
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


	public void setIsOwner(byte isOwner) {

		this.isOwner = isOwner;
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


	public void setOperLoss(int operLoss) {

		this.operLoss = operLoss;
	}


	public void setRemarks(String remarks) {

		this.remarks = remarks;
	}


	public void setSim(String sim) {

		this.sim = sim;
	}


	public void setStateColor(int stateColor) {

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


	public void setVid(long vid) {

		this.vid = vid;
	}


	public void setVin(String vin) {

		this.vin = vin;
	}
}
