/*
 * Response carrying a list of LevelInfosForm entries with the inherited rc and errMsg; the list is
 * null until set.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;

public class GetLevelInfosAckBean extends BaseAckBean {

    private ArrayList<LevelInfosForm> dataLst;

    public ArrayList<LevelInfosForm> getDataLst() {
        return dataLst;
    }

    public void setDataLst(ArrayList<LevelInfosForm> dataLst) {
        this.dataLst = dataLst;
    }

}
