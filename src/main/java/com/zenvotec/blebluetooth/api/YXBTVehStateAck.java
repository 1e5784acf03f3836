/*
 * Holds the fields of a vehicle state reply: an alarm value, composite and status values, and
 * separate fault values for controller, motor, electric brake, undervoltage, speed limiter,
 * tip-over and Hall sensor. All are plain ints passed in and out unchanged through getters and
 * setters. Instances reach listeners through OnYXBTReceiverListener.onYXReceiveVehData.
 */
package com.zenvotec.blebluetooth.api;

/**
 * 蓝牙车辆信息应答
 */
public class YXBTVehStateAck extends YXBTBaseAck {
	private int alarm;				//报警
	/**
	 * Composite value kept as one int; this class does not split it into individual bits.
	 */
	private int synthesized;		//合成位
	private int geer;				//状态位
	private int controlFault;		//控制器故障
	private int machine;			//电机故障
	private int brakeFault;			//电刹故障
	private int underVol;			//欠压故障
	private int speedControl;		//限速控制器
	private int rool;				//控制器侧倒
	private int holzerFault;		//霍尔故障
	
	public int getAlarm() {
		return alarm;
	}
	public int getBrakeFault() {
		return brakeFault;
	}
	public int getControlFault() {
		return controlFault;
	}
	public int getGeer() {
		return geer;
	}
	public int getHolzerFault() {
		return holzerFault;
	}
	public int getMachine() {
		return machine;
	}
	public int getRool() {
		return rool;
	}
	public int getSpeedControl() {
		return speedControl;
	}
	public int getSynthesized() {
		return synthesized;
	}
	public int getUnderVol() {
		return underVol;
	}
	/**
	 * Setters store any int without validation; zero and negative values are kept as given.
	 */
	public void setAlarm(int alarm) {
		this.alarm = alarm;
	}
	public void setBrakeFault(int brakeFault) {
		this.brakeFault = brakeFault;
	}
	public void setControlFault(int controlFault) {
		this.controlFault = controlFault;
	}
	public void setGeer(int geer) {
		this.geer = geer;
	}
	public void setHolzerFault(int holzerFault) {
		this.holzerFault = holzerFault;
	}
	public void setMachine(int machine) {
		this.machine = machine;
	}
	public void setRool(int rool) {
		this.rool = rool;
	}
	public void setSpeedControl(int speedControl) {
		this.speedControl = speedControl;
	}
	public void setSynthesized(int synthesized) {
		this.synthesized = synthesized;
	}
	public void setUnderVol(int underVol) {
		this.underVol = underVol;
	}
}
