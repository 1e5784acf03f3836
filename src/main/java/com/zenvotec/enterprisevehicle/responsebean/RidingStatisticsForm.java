/*
 * Holds one riding-statistics row with plain accessors: a date string, a distance, a driving time
 * and a top speed. It is serializable through java.io.Serializable.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.io.Serializable;

/**
 * 车辆骑行信息实体类
 */
public class RidingStatisticsForm  implements Serializable{
	private String date;//日期
	private float mile;//公里数
	/**
	 * Driving time is an int while distance and top speed are floats, so a fractional time cannot
	 * be kept here.
	 */
	private int drivingTime;//时长
	private float maxSpeed;//最高速度

	public String getDate() {
		return date;
	}

	public int getDrivingTime() {
		return drivingTime;
	}

	public float getMaxSpeed() {
		return maxSpeed;
	}

	public float getMile() {
		return mile;
	}


	public void setDate(String date) {
		this.date = date;
	}

	public void setDrivingTime(int drivingTime) {
		this.drivingTime = drivingTime;
	}

	public void setMaxSpeed(float maxSpeed) {
		this.maxSpeed = maxSpeed;
	}

	public void setMile(float mile) {
		this.mile = mile;
	}

}
