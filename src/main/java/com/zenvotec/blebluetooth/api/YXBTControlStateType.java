/*
 * Integer state constants for lock, ignition and seat; lock and seat use 0 for locked, while
 * ignition uses 1 for start.
 */
package com.zenvotec.blebluetooth.api;

public interface YXBTControlStateType {
	// 车辆锁车解锁状态
	public final int VEH_STATE_LOCK = 0x00;
	public final int VEH_STATE_UNLOCK = 0x01;
	
	/** 点火 熄火*/
	public final int POWER_STATE_START = 0x01;
	public final int POWER_STATE_STOP = 0x00;
	
	/** 车座*/
	public final int SEAT_STATE_LOCK = 0x00;
	public final int SEAT_STATE_UNLOCK = 0x01;
}
