/*
 * Paged accident response: inherits rc and errMsg, and adds a hasMore flag and a list of
 * AccidentForm entries, which stays null when never set.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;

/**
 * 获取事故疑似记录数据响应类
 */
public class GetAccidentsAckBean extends BaseAckBean{
    private boolean hasMore;
    private ArrayList<AccidentForm> dataLst;

    public ArrayList<AccidentForm> getDataLst() {
        return dataLst;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setDataLst(ArrayList<AccidentForm> dataLst) {
        this.dataLst = dataLst;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public String toString() {

        // Reads rc and errMsg through the inherited getters because those fields are private in
        // BaseAckBean.
        return "GetAccidentsAckBean{" +
                "hasMore=" + hasMore +
                ", dataLst=" + dataLst +
                ", rc=" + getRc() +
                ", errMsg='" + getErrMsg() + '\'' +
                '}';
    }
}
