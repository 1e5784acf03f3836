/*
 * Stores one message record with plain getters and setters: a numeric id, the text, a timestamp
 * string, a plate string and a vehicle id.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/** 
 * @description 
 * 消息实体类   
 */
public class Msg {

	private long id;
	private String msg;
	/**
	 * The timestamp is not parsed, and it reads as null while unset.
	 */
	private String timestamp;
	private String lpn;
	private long vid;

	public long getId() {
		return id;
	}

	public String getLpn() {
		return lpn;
	}

	public String getMsg() {
		return msg;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public long getVid() {
		return vid;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLpn(String lpn) {
		this.lpn = lpn;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setVid(long vid) {
		this.vid = vid;
	}

}
