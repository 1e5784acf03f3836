/*
 * Reply holding a list of Information items and a more-data flag alongside the inherited code and
 * message.
 */
package com.zenvotec.commonvehicle.responsebean;

import java.util.ArrayList;

public class GetInformationByCityAckBean extends BaseAckBean {
	
	private boolean hasMore;
	/**
	 * Starts as an empty list, so getDataLst returns non-null unless a null is set.
	 */
	private ArrayList<Information> dataLst = new ArrayList<>();
	
	public ArrayList<Information> getDataLst() {
		return dataLst;
	}
	public boolean isHasMore() {
		return hasMore;
	}
	public void setDataLst(ArrayList<Information> dataLst) {
		this.dataLst = dataLst;
	}
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}
	
	
}
