/*
 * Paged trip response adding a hasMore flag and a TripDataItem list to rc and errMsg; unlike
 * GetTripBean it has no totals and does not default the list, so getDataLst can return null.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;

/**
 * @brief 分段获取新版行程列表回包
 */
public class GetPageTripBean extends BaseAckBean{

    private boolean hasMore;            //没有更多数据标志，置为1：表示没有更多数据
    private ArrayList<TripDataItem> dataLst;    //行程信息列表

    public ArrayList<TripDataItem> getDataLst() {
        return dataLst;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setDataLst(ArrayList<TripDataItem> dataLst) {
        this.dataLst = dataLst;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
