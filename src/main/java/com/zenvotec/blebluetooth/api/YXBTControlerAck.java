/*
 * Holds the fields of a controller reply: lock and ACC state, position fix, latitude and longitude
 * with their direction flags, speed, online flag, GPRS signal strength, vehicle state and voltage.
 * Each field has a plain getter and setter with no checking. Instances reach listeners through
 * OnYXBTReceiverListener.onYXReceiveControllerData alongside the YXBTBaseAck data they inherit.
 */
package com.zenvotec.blebluetooth.api;

/**
 * 蓝牙车辆控制器应答
 */
public class YXBTControlerAck extends YXBTBaseAck{
	private int lock;				//锁车状态
	private int acc;				//acc状态
	private int posstate;			//定位状态
	/**
	 * Kept apart from its direction flag in latdirect, so read both together to place the
	 * coordinate.
	 */
	private double lat;				//纬度
	private int latdirect;			//维度方向
	/**
	 * Kept apart from its direction flag in londirect, so read both together to place the
	 * coordinate.
	 */
	private double lon;				//经度
	private int londirect;			//经度方向
	private int speed;				//速度
	private int online;				//在线/离线
	private int gprsrssi;			//gprs信号强度
	private int vehstate;			//车辆状态
	private int power;				//车辆电压
	
	public int getAcc() {
		return acc;
	}
	public int getGprsrssi() {
		return gprsrssi;
	}
	public double getLat() {
		return lat;
	}
	public int getLatdirect() {
		return latdirect;
	}
	public int getLock() {
		return lock;
	}
	public double getLon() {
		return lon;
	}
	public int getLondirect() {
		return londirect;
	}
	public int getOnline() {
		return online;
	}
	public int getPosstate() {
		return posstate;
	}
	public int getPower() {
		return power;
	}
	public int getSpeed() {
		return speed;
	}
	public int getVehstate() {
		return vehstate;
	}
	/**
	 * Setters store any value as given, with no range or consistency check against the other
	 * fields.
	 */
	public void setAcc(int acc) {
		this.acc = acc;
	}
	public void setGprsrssi(int gprsrssi) {
		this.gprsrssi = gprsrssi;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	public void setLatdirect(int latdirect) {
		this.latdirect = latdirect;
	}
	public void setLock(int lock) {
		this.lock = lock;
	}
	public void setLon(double lon) {
		this.lon = lon;
	}
	public void setLondirect(int londirect) {
		this.londirect = londirect;
	}
	public void setOnline(int online) {
		this.online = online;
	}
	public void setPosstate(int posstate) {
		this.posstate = posstate;
	}
	public void setPower(int power) {
		this.power = power;
	}
	public void setSpeed(int speed) {
		this.speed = speed;
	}
	public void setVehstate(int vehstate) {
		this.vehstate = vehstate;
	}
}
