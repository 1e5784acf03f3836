package com.zenvotec.blebluetooth.api;

/**
 * 接收蓝牙数据监听
 */
public interface OnYXBTReceiverListener {
	/**接收蓝牙控制器状态帧 */
	public void onYXReceiveVehData(YXBluetoothStateType receiverType,
			YXBTVehStateAck vehAck);
	
	/**接收蓝牙控制器数据帧 */
	public void onYXReceiveControllerData(YXBluetoothStateType receiverType,
			YXBTControlerAck controllerAck);
	
	/**接收蓝牙帧 */
	public void onYXReceiveData(YXBluetoothStateType receiverType,
			YXBTBaseAck baseAck);
}
