/*
 * Static facade over the Bluetooth layer. Most calls are forwarded to the BleBluetoothService
 * singleton, vehicle commands go to PacketCodec, distance conversion goes to RssiDistance, and the
 * background service is managed through BLEScanService. init hands the Context to
 * BleBluetoothService, and the service-backed methods then reach it only through getInstance().
 * Callers register scan, connect and receive listeners through the set and remove pairs. Connect,
 * write and RSSI-read calls then drive the link.
 */
package com.zenvotec.blebluetooth.api;

import android.content.Context;
import android.content.Intent;

import com.zenvotec.blebluetooth.manager.BLEScanService;
import com.zenvotec.blebluetooth.manager.BleBluetoothService;
import com.zenvotec.blebluetooth.manager.PacketCodec;
import com.zenvotec.blebluetooth.manager.RssiDistance;

/**
 * 蓝牙管理类
 */
public class YXBluetoothManager {
	/**
	 * Public but empty; every member is static, so an instance carries no state.
	 */
	public YXBluetoothManager() {}
	
	/**初始化蓝牙设备
	 * @param ctx
	 */
	public static void init(Context ctx) {
		BleBluetoothService.init(ctx);
	}
	
	/**开启蓝牙 */
	public static boolean enableBluetooth() {
		return BleBluetoothService.getInstance().enableBluetooth();
	}
	
	/**关闭蓝牙 */
	public static boolean disableBluetooth() {
		return BleBluetoothService.getInstance().disableBluetooth();
	}
	
	/**判断蓝牙是否打开 */
	public static boolean isEnableBluetooth() {
		return BleBluetoothService.getInstance().isBluetoothEnabled();
	}
	
	/**设置连接监听 */
	public static void setConnectListener(OnYXBTConnectListener l) {
		BleBluetoothService.getInstance().setConnectListener(l);
	}
	
	/**删除连接监听 */
	public static void removeConnectListener(OnYXBTConnectListener l) {
		BleBluetoothService.getInstance().removeConnectListener(l);
	}
	
	/**启动搜索蓝牙设备 */
	public static void startScanDevice() {
		BleBluetoothService.getInstance().startScan2();
	}
	
	/**
	 * 停止搜索蓝牙设备
	 */
	public static void stopScan() {
		BleBluetoothService.getInstance().stopScan2();
	}
	
	/**监测是否支持蓝牙 */
	public static boolean isSupportBTFeature() {
		// Support is taken from the boolean that initAdapter returns, so this check also invokes
		// that method on the service.
		return BleBluetoothService.getInstance().initAdapter();
	}
	
	/**监测是否支持BLE蓝牙功能 */
	public static boolean isSupportBLEFeature() {
		return BleBluetoothService.getInstance().isBleSupported();
	}
	
	/**判断位置开关 */
	public static boolean hasLocationEnablePermission() {
		return BleBluetoothService.getInstance().isLocationEnabled();
	}
	
	/**设置搜索监听
	 * @param l	回调监听
	 */
	public static void setScanListener(OnYXBTScanListener l) {
		BleBluetoothService.getInstance().setScanListener(l);
	}
	
	/**删除搜索监听 */
	public static void removeScanListener(OnYXBTScanListener l) {
		BleBluetoothService.getInstance().removeScanListener(l);
	}
	
	/**设置接受监听 */
	public static void setReceiveListener(OnYXBTReceiverListener l) {
		BleBluetoothService.getInstance().setReceiveListener(l);
	}
	
	/**删除接受监听 */
	public static void removeReceiveListener(OnYXBTReceiverListener l) {
		BleBluetoothService.getInstance().removeReceiveListener(l);
	}
	
	/**根据返回的Rssi值判断距离 */
	public static double getDistance(int rssi) {
		// Goes straight to RssiDistance.rssiToDistance without touching the service singleton.
		return RssiDistance.rssiToDistance(rssi);
	}
	
	/**写入数据 */
	public static void writeData(byte[] data, int datalen, int func) {
		// Always passes a fixed 3000 as the last writeData argument; callers of this method cannot
		// change it.
		BleBluetoothService.getInstance().writeData(data, datalen,func,3000);
	}
	
	/**连接蓝牙设备
	 * @param strAddress	连接地址
	 */
	public static boolean startConnectAndFindService(String strAddress){	
		return BleBluetoothService.getInstance().connect(strAddress);
	}

	/**关闭连接 */
	public static void disconnectBluetoothGatt(){
		// Only disconnectGatt is called here; closeGatt is reached separately through
		// bluetoothReleaseResource.
		BleBluetoothService.getInstance().disconnectGatt();
	}
	
	/**释放蓝牙资源 */
	public static void  bluetoothReleaseResource(){
		BleBluetoothService.getInstance().closeGatt();
	}
	
	/**读取设别RSSI值 */
	public static boolean readRemoteRssi() {
		return BleBluetoothService.getInstance().readRssi();
	}
	
	/**获取当前蓝牙扫描状态 */
	public static boolean getBluetoothScanStatus() {
		return BleBluetoothService.getInstance().isScanning();
	}
	
	/**获得当前蓝牙连接状态 */
	public static boolean getBluetoothConnectStatus() {
		return BleBluetoothService.getInstance().isConnected();
	}
	
	/**获取当前蓝牙发送状态 */
	public static boolean getBluetoothSendStatus() {
		// Reports the service's isBusy result as the send status, so true means the service
		// reports itself busy.
		return BleBluetoothService.getInstance().isBusy();
	}
	
	
	/** 请求车辆控制 */
	public static void requestControlTypeProtocol(String targetbleaddr, byte[] targetble, int vstate, int length) {
		// vstate and length go unchanged into sendCommand's third and fourth arguments; the search
		// helpers below fix the third to VEH_SHINING.
		PacketCodec.sendCommand(targetbleaddr, targetble, vstate, length);
	}
	
	/**寻车协议接口 */
	public static void requestShingByLongTimeProtocol(String targetbleaddr, byte[] targetble) {
		// Fixed fourth argument 17, against the caller's time in requestShingByNumTimeProtocol and
		// 0 in requestStopShingProtocol; all three share VEH_SHINING.
		PacketCodec.sendCommand(targetbleaddr, targetble, YXBTControlType.VEH_SHINING, 17);
	}
	
	/**寻车协议接口 */
	public static void requestShingByNumTimeProtocol(String targetbleaddr, byte[] targetble, int time) {
		PacketCodec.sendCommand(targetbleaddr, targetble, YXBTControlType.VEH_SHINING, time);
	}
	
	/**停止寻车 */
	public static void requestStopShingProtocol(String targetbleaddr, byte[] targetble) {
		// Same command as the search helpers, with 0 as the last argument, which this API names
		// stopping the search.
		PacketCodec.sendCommand(targetbleaddr, targetble, YXBTControlType.VEH_SHINING, 0);
	}
	
	/**配对接口 */
	public static void requestPairProtocol(String targetbleaddr, byte[] targetble, byte[] data) {
		// Uses sendFrame with a byte payload rather than sendCommand, with ADD_PAIR as the
		// function code.
		PacketCodec.sendFrame(targetbleaddr, targetble, YXBTControlType.ADD_PAIR, data);
	}
	
	/**设置绑定的BLE mac */
	public static void setBleMacByVid(String targetBleMac) {
		// Static setter on BLEScanService, so it is called without an instance of that service.
		BLEScanService.setBleMac(targetBleMac);
	}
	
	/** 启动BLE后台服务 */
	public static void startBLEBackgroundService(Context ctx) {
		// Starts BLEScanService by explicit Intent; stopBLEBackgroundService stops the same
		// component.
		ctx.startService(new Intent(ctx, BLEScanService.class));
	}
	
	/**注销蓝牙后台服务 */
	public static void stopBLEBackgroundService(Context ctx) {
		ctx.stopService(new Intent(ctx, BLEScanService.class));
	}
}
