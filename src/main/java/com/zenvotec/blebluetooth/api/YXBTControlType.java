/*
 * Integer codes for control and query commands; the manager passes VEH_SHINING and ADD_PAIR to the
 * packet codec as the function code.
 */
package com.zenvotec.blebluetooth.api;

public interface YXBTControlType {
	// 基类
	public final int BASE_TYPE = 0x00;
	
	/** 校车控制 */
	public final int VEH_LOCK = 0x01;
	/** 点火控制*/
	public final int VEH_POWER = 0x02;
	/** 寻车闪烁*/
	public final int VEH_SHINING = 0x03;
	/** 助力*/
	public final int VEH_SPEED = 0x04;
	/**使能*/
	public final int VEH_ENABLE = 0x05;
	/**充电控制*/
	public final int VEH_CHARGE = 0x06;
	/**车座座桶控制*/
	public final int VEH_SEAT = 0x07;
	
	/** 校车查询控制 */
	public final int QUERY_CONTROLLER = 0x11;
	/**
	 * Query code next to QUERY_CONTROLLER; these are plain ints, so nothing here stops two names
	 * sharing a value.
	 */
	public final int QUERY_VEH = 0x12;
	/**配对功能*/
	public final int ADD_PAIR = 0x20;
	
	/** 安全认证认证功能*/
	public final int SAFTY_CERTIFICATION = 0xFF;
}
