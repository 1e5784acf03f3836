/*
 * Adds start and end address strings and two flags to a TripDataItem. Its getters turn missing
 * addresses into empty text.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 单次行程 日志数据实体类
 */
public class TripDataBean extends TripDataItem {
    private String startAddress;
    private String endAddress;

    /**
     * Both flags start false and change only through setSetStartAnalysis and setSetEndAnalysis.
     */
    private boolean isSetStartAnalysis;
    private boolean isSetEndAnalysis;//是否处理

    /**
     * Returns "" for null or the text "null". Unlike the parent's getters, it leaves the field as
     * it was.
     */
    public String getEndAddress() {
        if(endAddress == null  || endAddress.equals("null"))
        {
            return "";
        }
        return endAddress;
    }

    public String getStartAddress() {
        if(startAddress == null  || startAddress.equals("null"))
        {
            return "";
        }
        return startAddress;
    }

    public boolean isSetEndAnalysis() {
        return isSetEndAnalysis;
    }

    public boolean isSetStartAnalysis() {
        return isSetStartAnalysis;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setSetEndAnalysis(boolean isSetEndAnalysis) {
        this.isSetEndAnalysis = isSetEndAnalysis;
    }

    public void setSetStartAnalysis(boolean isSetStartAnalysis) {
        this.isSetStartAnalysis = isSetStartAnalysis;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }
}
