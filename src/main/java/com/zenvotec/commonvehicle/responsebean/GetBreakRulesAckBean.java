/*
 * Reply with a list of break-rule records and a flag for further data, on top of the inherited
 * code and message.
 */
package com.zenvotec.commonvehicle.responsebean;

import java.util.ArrayList;

public class GetBreakRulesAckBean extends BaseAckBean {
	private boolean hasMore;
	private ArrayList<BreakRuleForm> dataLst;


	public ArrayList<BreakRuleForm> getDataLst() {
		return dataLst;
	}
	public boolean isHasMore() {
		return hasMore;
	}
	public void setDataLst(ArrayList<BreakRuleForm> dataLst) {
		this.dataLst = dataLst;
	}
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	/**
	 * Printing the list calls toString on each BreakRuleForm, which omits address and area name.
	 */
	@Override
	public String toString() {
		return "GetBreakRulesAckBean{" +
				"hasMore=" + hasMore +
				", dataLst=" + dataLst +
				", rc=" + rc +
				", errMsg='" + errMsg + '\'' +
				'}';
	}
}
