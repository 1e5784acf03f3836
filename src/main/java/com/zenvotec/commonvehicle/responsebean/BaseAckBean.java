/*
 * Common reply fields, a result code and an error message; they are public, so subclasses'
 * toString reads them directly.
 */
package com.zenvotec.commonvehicle.responsebean;

public class BaseAckBean {

	public String errMsg;
	public int rc;
	
	public String getErrMsg() {
		return errMsg;
	}
	public int getRc() {
		return rc;
	}
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	public void setRc(int rc) {
		this.rc = rc;
	}
	
}
