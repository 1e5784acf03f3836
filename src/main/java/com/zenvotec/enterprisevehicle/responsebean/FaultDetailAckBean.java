/*
 * Fault detail reply: fault type, description, solution, a time string and a latitude and
 * longitude, all read-only.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 故障详情应答包
 */
public class FaultDetailAckBean extends BaseAckBean {
    private String faultType;
    private String desc;
    private String solution;
    private String time;
    private double lat;
    private double lon;

    public String getFaultType() {
        return faultType;
    }

    public String getDesc() {
        return desc;
    }

    public String getSolution() {
        return solution;
    }

    public String getTime() {
        return time;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
