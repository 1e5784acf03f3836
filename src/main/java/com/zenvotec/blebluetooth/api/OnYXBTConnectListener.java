/*
 * Receives connection state changes, RSSI reads, and connection results carrying the device
 * address and name.
 */
package com.zenvotec.blebluetooth.api;

public interface OnYXBTConnectListener {
	/**连接状态变化 */
	public void onYXConnectionStateChange(YXBluetoothStateType connType);
	
	/**读取蓝牙RSSI值 */
	public void onYXReadRemoteRssi(int rssi);
	
	/**连接状态结果 */
	public void onYXConnectedState(YXBluetoothStateType connType, String addr, String name);
}
