/*
 * Last-reported position response adding a GPS time string and latitude and longitude doubles to
 * rc and errMsg; unset coordinates read as 0.0, which cannot be told apart from a real 0.0
 * reading.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 获取最后上报位置回包
 */

public class GetLastPosAckBean  extends BaseAckBean{
    private String gpsTime;         //GPS时间
    private double lat;             //纬度
    private double lon;             //经度

    public String getGpsTime() {
        return gpsTime;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    @Override
    public String toString() {
        return "Point{" +
                "gpsTime=" + gpsTime +
                ", lon='" + lon + '\'' +
                "lat=" + lat +
                '}';
    }
}
