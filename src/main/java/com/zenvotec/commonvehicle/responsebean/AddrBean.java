/*
 * Break-rule record plus its own address field, separate from the inherited address; getAddr maps
 * null or "null" to an empty string.
 */
package com.zenvotec.commonvehicle.responsebean;

public class AddrBean extends BreakRuleForm {

	private String address;
	
	public String getAddr() {
		if(address == null || address.equals("null")) {
			return "";
		}else {
			return address;
		}
	}
	
	public void setAddr(String address) {
		this.address = address;
	}
	
	
}
