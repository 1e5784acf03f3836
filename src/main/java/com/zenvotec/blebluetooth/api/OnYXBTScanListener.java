/*
 * Receives each scanned Bluetooth device together with its signal strength (RSSI).
 */
package com.zenvotec.blebluetooth.api;

import android.bluetooth.BluetoothDevice;

public interface OnYXBTScanListener {
	/**扫描蓝牙返回结果 */
	public void OnYXScanResult(BluetoothDevice device,int rssi);
}
