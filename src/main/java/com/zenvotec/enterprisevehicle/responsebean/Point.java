/*
 * One track point: position, speed, heading and a GPS time string; only latitude and longitude can
 * be changed, the rest are read-only.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 轨迹点
 */
public class Point {
    private double lat;
    private double lon;
    private float speed;
    private float direction;
    private String gpsTime;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public float getSpeed() {
        return speed;
    }

    public float getDirection() {
        return direction;
    }

    public String getGpsTime() {
        return gpsTime;
    }
}
