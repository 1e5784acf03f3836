/*
 * Riding-statistics response holding a list of RidingStatisticsForm entries plus a total mileage
 * float and a total day count; the totals are stored as received and are not computed from the
 * list.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;

/**
 * 获取骑行统计回包
 */

public class GetRidingStatisticsAckBean extends BaseAckBean{
    private ArrayList<RidingStatisticsForm> dataLst;
    private float mile;
    private int totalDay;

    public ArrayList<RidingStatisticsForm> getDataLst() {
        return dataLst;
    }

    public float getMile() {
        return mile;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setDataLst(ArrayList<RidingStatisticsForm> dataLst) {
        this.dataLst = dataLst;
    }

    public void setMile(float mile) {
        this.mile = mile;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }
}
