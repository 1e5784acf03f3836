/*
 * Paged violation response: inherits rc and errMsg, and adds a hasMore flag and a list of
 * BreakRuleForm entries, which is null when never set.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;

/**
 * 获取车辆违章记录数据响应类
 */
public class GetBreakRulesAckBean extends BaseAckBean {
    private boolean hasMore;
    private ArrayList<BreakRuleForm> dataLst;

    public ArrayList<BreakRuleForm> getDataLst() {
        return dataLst;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setDataLst(ArrayList<BreakRuleForm> dataLst) {
        this.dataLst = dataLst;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public String toString() {

        // Fetches rc and errMsg through the inherited getters, because BaseAckBean keeps those
        // fields private.
        return "GetBreakRulesAckBean{" +
                "hasMore=" + hasMore +
                ", dataLst=" + dataLst +
                ", rc=" + getRc() +
                ", errMsg='" + getErrMsg() + '\'' +
                '}';
    }
}
