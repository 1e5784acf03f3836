/*
 * Add-vehicle reply exposing only vid, with no setter.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 添加车辆应答包
 */
public class AddVehicleAckBean extends BaseAckBean {
    private long vid;

    public long getVid() {
        return vid;
    }
}
