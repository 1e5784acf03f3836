/*
 * A LitePal row for one pushed message. It holds a uid, a title, alert and msg texts, an extra
 * string, a vid with its lpn, a timestamp string, an optional position and a type. LitePalSupport
 * supplies save, delete and the row id, and each private field maps to a column. uid, vid and type
 * are primitives, so they read 0 when unset. The coordinates are boxed, so they stay null.
 */
package com.renbenix.elecvehicle.litepal;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal entity of a pushed message (table "formmessage"). MessageDao reads and writes its rows
 * by the column names in MessageColumns; state 0 is unread, 1 read.
 */
public class FormMessage extends LitePalSupport {
    /**
     * Primitive long, so an unset row reads 0 rather than null.
     */
    private long uid;
    private String title;
    private String alert;
    private String extra;
    private String msg;
    /**
     * Kept as a string, so any ordering or parsing is left to the reader.
     */
    private String timestamp;
    private String lpn;
    private long vid;
    /**
     * Boxed, so null means no position was given. Check before unboxing, which throws on null.
     */
    private Double lon;
    private Double lat;
    private int type;
    private int state;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getLpn() {
        return lpn;
    }

    public void setLpn(String lpn) {
        this.lpn = lpn;
    }

    public long getVid() {
        return vid;
    }

    public void setVid(long vid) {
        this.vid = vid;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
