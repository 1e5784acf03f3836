/*
 * Serializable record of one accident entry: an int id, longitude and latitude as doubles, and a
 * time string, read through getters and written through setters.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.io.Serializable;

public class AccidentForm implements Serializable {
    private int accdId;            //事故编号
    private double lon;             //事故经度
    private double lat;             //事故纬度
    private String time;          //事故时间

    public int getAccdId() {
        return accdId;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    /**
     * Normalizes when read: a null or the literal text "null" is overwritten with "" in the field
     * itself, so a later toString also prints an empty time.
     */
    public String getTime() {
        if (time==null||time.equals("null")){
            time = "";
        }
        return time;
    }

    public void setAccdId(int accdId) {
        this.accdId = accdId;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {

        return "AccidentForm{" +
                "accdId=" + accdId +
                ", lon=" + lon +
                ", lat=" + lat +
                ", time='" + time + '\'' +
                '}';
    }
}
