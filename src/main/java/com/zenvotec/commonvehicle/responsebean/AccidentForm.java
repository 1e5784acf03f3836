/*
 * Serializable holder for one accident record: an id, a longitude and latitude pair, and a time
 * string, all read and written through plain accessors.
 */
package com.zenvotec.commonvehicle.responsebean;

import java.io.Serializable;

public class AccidentForm implements Serializable {
	
	private String accdId;
	private double lon;
	private double lat;
	private String time;
	
	public String getAccdId() {
		return accdId;
	}
	public double getLat() {
		return lat;
	}
	public double getLon() {
		return lon;
	}
	/**
	 * Turns a null or the literal text "null" into an empty string and stores it back, so the
	 * field itself changes on its first read.
	 */
	public String getTime() {
		if(time == null || time.equals("null")) {
			time = "";
		}
		return time;
	}
	public void setAccdId(String accdId) {
		this.accdId = accdId;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	public void setLon(double lon) {
		this.lon = lon;
	}
	public void setTime(String time) {
		this.time = time;
	}
	
	@Override
	public String toString() {
		return "AccidentForm{" +
				"accdId=" + accdId +
				", lon=" + lon +
				", lat=" + lat +
				", time='" + time + '\'' +
				'}';
	}
}
