/*
 * Response carrying a list of BattMileForm entries alongside the inherited rc and errMsg; the list
 * stays null unless set.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;

/**
 * 获取电池-里程-百分比信息回包
 */

public class GetBattMileAckBean extends BaseAckBean{

    private ArrayList<BattMileForm> dataLst;

    public ArrayList<BattMileForm> getDataLst() {
        return dataLst;
    }

    public void setDataLst(ArrayList<BattMileForm> dataLst) {
        this.dataLst = dataLst;
    }
}
