/*
 * Holds one message record with text fields, optional coordinates, numeric ids and an optional
 * list of LocationMessage entries. It is Serializable, so it can be passed as a whole object. Only
 * getLocationMessages adds behavior: it shields callers from a null list.
 */
package com.renbenix.elecvehicle.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *  消息
 */
public class SystemMessege implements Serializable {

    private String extra;
    private String alert;
    /**
     * Boxed Double, so lat and lon may be null; unboxing an unset value into a double throws
     * NullPointerException.
     */
    private Double lat;
    private Double lon;
    private String msg;
    private String timestamp;
    private int state;
    private int timeNum;

    private String title;
    /**
     * The explicit 0 initial values for uid, type and vid match Java's defaults for these
     * primitives.
     */
    private long uid = 0;
    private int type = 0; // 车辆消息类型
    private long vid = 0;

    private String lpn; // 车牌号
    /**
     * Serializing this object also serializes the list, so each LocationMessage in it must be
     * serializable.
     */
    private ArrayList<LocationMessage> locationMessages; // 位置信息

    public String getAlert() {
        return alert;
    }

    public String getExtra() {
        return extra;
    }

    public Double getLat() {
        return lat;
    }

    public ArrayList<LocationMessage> getLocationMessages() {
        // When the field is null, a fresh empty list is returned and not stored, so adding to it
        // changes nothing here; otherwise the live list is returned, and edits to it show up in
        // this object.
        return locationMessages == null ? new ArrayList<>() : locationMessages ;
    }

    public Double getLon() {
        return lon;
    }

    public String getLpn() {
        return lpn ;
    }

    public String getMsg() {
        return msg;
    }

    public int getState() {
        return state;
    }

    public int getTimeNum() {
        return timeNum;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public long getVid() {
        return vid;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLocationMessages(ArrayList<LocationMessage> locationMessages) {
        this.locationMessages = locationMessages;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setLpn(String lpn) {
        this.lpn = lpn;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTimeNum(int timeNum) {
        this.timeNum = timeNum;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setVid(long vid) {
        this.vid = vid;
    }
}
