/*
 * Adds a BadDrivingBehavior list to rc and errMsg; the field has package access, so same-package
 * code can bypass the accessors.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;

/**
 * 驾驶行为信息回包
 */

public class GetBadDrivingBehaviorAckBean extends BaseAckBean {
    ArrayList<BadDrivingBehavior> dataLst;

    public ArrayList<BadDrivingBehavior> getDataLst() {
        return dataLst;
    }

    public void setDataLst(ArrayList<BadDrivingBehavior> dataLst) {
        this.dataLst = dataLst;
    }
}
