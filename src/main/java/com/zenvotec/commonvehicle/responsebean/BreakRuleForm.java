/*
 * Serializable record holding an id, a longitude and latitude, a type, a time, an address and an
 * area name. Two fields avoid handing out null or the text "null": time is cleaned when written
 * and area name when read, in both cases becoming an empty string.
 */
package com.zenvotec.commonvehicle.responsebean;

import java.io.Serializable;

public class BreakRuleForm implements Serializable {
	private String breakId;
	private double lon;
	private double lat;
	private String breakType;
	private String time;
	private String address;
	private String areaName;
	
	
	public String getAddress() {
		return address;
	}
	/**
	 * Writes the empty string back into the field, so after the first read the stored value is no
	 * longer null.
	 */
	public String getAreaName() {
		if(areaName == null || areaName.equals("null")) {
			areaName = "";
		}
		return areaName;
	}
	public String getBreakId() {
		return breakId;
	}
	public String getBreakType() {
		return breakType;
	}
	public double getLat() {
		return lat;
	}
	public double getLon() {
		return lon;
	}
	public String getTime() {
		return time;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	
	public void setBreakId(String breakId) {
		this.breakId = breakId;
	}
	public void setBreakType(String breakType) {
		this.breakType = breakType;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	public void setLon(double lon) {
		this.lon = lon;
	}
	/**
	 * Only values that pass through here are cleaned; a form whose time is never set still returns
	 * null from getTime.
	 */
	public void setTime(String time) {
		if(time == null || time.equals("null")) {
			time = "";
		}
		this.time = time;
	}
	
	
	/**
	 * Address and area name are left out of this text.
	 */
	@Override
	public String toString() {
		return "BreakRuleForm{" +
				"breakId=" + breakId +
				", lon=" + lon +
				", lat=" + lat +
				", breakType='" + breakType + '\'' +
				", time='" + time + '\'' +
				'}';
	}
}
