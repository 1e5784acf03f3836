/*
 * Common fields of a Bluetooth reply: a function code, a result and a time string, which is only
 * set and then read back through toString.
 */
package com.zenvotec.blebluetooth.api;

/**
 * 蓝牙应答基类
 */
public class YXBTBaseAck {
	private String time;			//应答时间
	private int type;				//功能码
	private int result;				//结果
	
	public int getType() {
		return type;
	}
	public int getResult() {
		return result;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setResult(int result) {
		this.result = result;
	}
	
	@Override
	public String toString() {
		// Uses the runtime class name, so subclasses print under their own name.
		return getClass().getSimpleName() + "{time=" + time + ", type=" + type + ", result=" + result + "}";
	}
}
