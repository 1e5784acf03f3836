/*
 * Paged fault-query response: inherits rc and errMsg, and adds a hasMore flag plus a list of
 * FaultInquiryForm entries.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;

public class FaultInquiryAckBean extends BaseAckBean{
    private boolean hasMore;
    private ArrayList<FaultInquiryForm> dataLst;

    public ArrayList<FaultInquiryForm> getDataLst() {
        return dataLst;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setDataLst(ArrayList<FaultInquiryForm> dataLst) {
        this.dataLst = dataLst;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public String toString() {

        // Prints only hasMore and the list, wrapped in quotes, relying on each
        // FaultInquiryForm.toString for the entries; rc and errMsg do not appear.
        return "FaultInquiryAckBean{" +
                "hasMore=" + hasMore +
                ", dataLst='" + dataLst + '\'' +
                '}';
    }
}
