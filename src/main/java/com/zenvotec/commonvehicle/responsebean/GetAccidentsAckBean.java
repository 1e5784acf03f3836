/*
 * Reply carrying a list of accident records and a flag for further data, on top of the inherited
 * code and message.
 */
package com.zenvotec.commonvehicle.responsebean;

import java.util.ArrayList;

public class GetAccidentsAckBean extends BaseAckBean {

	private boolean hasMore;
	private ArrayList<AccidentForm> dataLst;

	/**
	 * Null until setDataLst is called, since nothing here creates a list.
	 */
	public ArrayList<AccidentForm> getDataLst() {
		return dataLst;
	}
	public boolean isHasMore() {
		return hasMore;
	}
	public void setDataLst(ArrayList<AccidentForm> dataLst) {
		this.dataLst = dataLst;
	}
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	@Override
	public String toString() {
		return "GetAccidentsAckBean{" +
				"hasMore=" + hasMore +
				", dataLst=" + dataLst +
				", rc=" + rc +
				", errMsg='" + errMsg + '\'' +
				'}';
	}
}
