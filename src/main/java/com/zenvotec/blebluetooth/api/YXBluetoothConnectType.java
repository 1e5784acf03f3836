package com.zenvotec.blebluetooth.api;

/**
 * Same three constants, in the same order and with the same ordinals, as YXBluetoothStateType.
 */
public enum YXBluetoothConnectType {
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
