/*
 * Extends BaseAckBean with two lists, one of Sub entries and one of Vid entries.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;

/**
 * @description 订阅通知应答包
 */
public class SubscripNotificationBean extends BaseAckBean {
	/**
	 * Both lists start empty, so the getters return a non-null list unless a setter was passed
	 * null. The getters hand out the live list rather than a copy.
	 */
	private ArrayList<Sub> subs = new ArrayList<Sub>();

	private ArrayList<Vid> vids = new ArrayList<Vid>();

	public ArrayList<Sub> getSubs() {
		return subs;
	}

	public ArrayList<Vid> getVids() {
		return vids;
	}

	public void setSubs(ArrayList<Sub> subs) {
		this.subs = subs;
	}

	public void setVids(ArrayList<Vid> vids) {
		this.vids = vids;
	}

}
