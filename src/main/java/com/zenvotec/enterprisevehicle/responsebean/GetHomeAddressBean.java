/*
 * Home address reply: the address text, its coordinates and an alarm distance, all read-only.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 家居地址查询应答包
 */
public class GetHomeAddressBean extends BaseAckBean {
    private String address;
    private double lat;
    private double lon;
    private double alarmDistance;

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public double getAlarmDistance() {
        return alarmDistance;
    }

    @Override
    public String toString() {
        // Prints all four fields, with the address in quotes.
        return "GetHomeAddressBean{address='" + address + "', lat=" + lat + ", lon=" + lon
                + ", alarmDistance=" + alarmDistance + '}';
    }
}
