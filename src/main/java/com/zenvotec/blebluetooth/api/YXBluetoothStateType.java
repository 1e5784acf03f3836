package com.zenvotec.blebluetooth.api;

/**
 * 蓝牙状态
 */
public enum YXBluetoothStateType {
	/**
	 * 成功
	 */
	SUCCESS,
	/**
	 * 失败
	 */
	FAIL,
	/**
	 * 超时
	 */
	OVERTIME;
}
