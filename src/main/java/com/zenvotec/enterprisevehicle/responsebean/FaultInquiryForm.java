/*
 * Serializable record of one fault-query result: a string id, coordinates, type, time and
 * description, all stored as given with no normalizing of null or "null" values.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.io.Serializable;

public class FaultInquiryForm implements Serializable {
    /**
     * A String here, unlike the numeric ids in AccidentForm and BreakRuleForm, so two ids match by
     * content through equals rather than by ==.
     */
    private String faultId;   //故障查询ID
    private double lon;  //故障经度
    private double lat;  //故障纬度
    private String faultType;     //故障类型
    private String time;  //故障时间
    private String desc;  //故障描述

    public String getDesc() {
        return desc;
    }

    public String getFaultId() {
        return faultId;
    }

    public String getFaultType() {
        return faultType;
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

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFaultId(String faultId) {
        this.faultId = faultId;
    }

    public void setFaultType(String faultType) {
        this.faultType = faultType;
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

        // Only desc is wrapped in quotes; the other strings print bare, and any null field appears
        // as the word null.
        return "FaultInquiryForm{" +
                "faultId=" + faultId +
                ", lon=" + lon +
                ", lat=" + lat +
                ", faultType=" + faultType +
                ", time=" + time +
                ", desc='" + desc + '\'' +
                '}';
    }
}
