/*
 * Vehicle-list response with a VehicleForm list and a separate totalCount int; the count is stored
 * as received, so it need not equal the list's size.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;

/**
 * 车辆列表回包
 */

public class GetVehicleAckBean extends  BaseAckBean{
    private ArrayList<VehicleForm> vehicles;
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<VehicleForm> getVehicles() {
        return vehicles;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setVehicles(ArrayList<VehicleForm> vehicles) {
        this.vehicles = vehicles;
    }
}
