/*
 * Holds one notice with a title, alert text, a ct string and a user id, and keeps its extra data
 * twice: as a raw String and as an Extra object. It is serializable through java.io.Serializable.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.io.Serializable;

public class NoticeBean implements Serializable {

	private long uid;
	private String title;
	private String extra;
	private String alert;
	/**
	 * extra and extraObject are set independently, so setting one leaves the other unchanged and
	 * the two can disagree.
	 */
	private Extra extraObject;
	private String ct;

	public String getAlert() {
		return alert;
	}

	public String getCt() {
		return ct;
	}

	public String getExtra() {
		return extra;
	}

	public Extra getExtraObject() {
		return extraObject;
	}

	public String getTitle() {
		return title;
	}

	public long getUid() {
		return uid;
	}

	public void setAlert(String alert) {
		this.alert = alert;
	}

	public void setCt(String ct) {
		this.ct = ct;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setExtraObject(Extra extraObject) {
		this.extraObject = extraObject;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

}
