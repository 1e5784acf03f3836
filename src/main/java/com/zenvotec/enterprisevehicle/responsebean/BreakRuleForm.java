/*
 * Serializable record of one traffic-violation entry with a long id, coordinates, a type string
 * and a time string; unlike AccidentForm, it cleans the time when it is set rather than when it is
 * read.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.io.Serializable;

public class BreakRuleForm implements Serializable {
    private long breakId;           //违章ID
    private double lon;             //违章经度
    private double lat;             //违章纬度
    private String breakType;       //违章类型
    private String time;            //违章时间

    public long getBreakId() {
        return breakId;
    }

    public String getBreakType() {
        return breakType;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getTime() {
        return time;
    }

    public void setBreakId(long breakId) {
        this.breakId = breakId;
    }

    public void setBreakType(String breakType) {
        this.breakType = breakType;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setTime(String time) {
        // Maps null or the literal "null" to "" at write time, so getTime returns "" after any
        // such set, but still returns null if setTime was never called.
        if (time==null||time.equals("null")){
            this.time = "";
        }else {
            this.time = time;
        }

    }

    @Override
    public String toString() {

        return "BreakRuleForm{" +
                "breakId=" + breakId +
                ", lon=" + lon +
                ", lat=" + lat +
                ", breakType='" + breakType + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
