/*
 * Trip-list response holding a hasMore flag, a TripDataItem list and totals for driving time,
 * mileage and average speed. Its getters normalize lazily and write back: the list becomes empty
 * and the two numeric strings become "0.0" when missing.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;

/**
 *
 * 新版行程列表请求响应类
 */

public class GetTripBean extends BaseAckBean {
    private boolean hasMore;
    private ArrayList<TripDataItem> dataLst;
    private int drivingTime;  //累计行程时间
    private String totalMile; //累计骑行里程
    private String avgSpeed;  //平均速度

    public String getAvgSpeed() {
        // For example, avgSpeed set to "null" is read back as "0.0" and that value is stored, so
        // toString afterwards also prints 0.0.
        if (avgSpeed==null||avgSpeed.isEmpty()||avgSpeed.equals("null")){
            avgSpeed = "0.0";
        }
        return avgSpeed;
    }

    public ArrayList<TripDataItem> getDataLsts() {
        if (dataLst==null){
            dataLst = new ArrayList<>();
        }
        return dataLst;
    }

    public int getDrivingTime() {
        return drivingTime;
    }

    public String getTotalMile() {
        if (totalMile==null||totalMile.isEmpty()||totalMile.equals("null")){
            totalMile = "0.0";
        }
        return totalMile;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setDataLsts(ArrayList<TripDataItem> dataLst) {
        this.dataLst = dataLst;
    }

    public void setDrivingTime(int drivingTime) {
        this.drivingTime = drivingTime;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setTotalMile(String totalMile) {
        this.totalMile = totalMile;
    }

    @Override
    public String toString() {

        // Prints only the three totals, showing raw values unless a getter has already replaced
        // them.
        return "GetTripBean{" +
                "drivingTime=" + drivingTime +
                ", totalMile='" + totalMile + '\'' +
                ", avgSpeed='" + avgSpeed + '\'' +
                '}';
    }
}
