/*
 * Paged track response holding a hasMore flag, a lastTime string and a list of Point entries; both
 * getters substitute a value instead of returning null.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;

/**
 * 历史轨迹回包
 */

public class GetHistoryTracksBean extends BaseAckBean{
    private boolean hasMore;
    private String lastTime;
    private ArrayList<Point> points;

    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * Creates and stores an empty list on first read when none was set, so repeated reads share
     * that one list.
     */
    public ArrayList<Point> getItemList() {
        if (points==null){
            points = new ArrayList<>();
        }
        return points;
    }

    public String getLastTime() {
        // Replaces null or the literal "null" with "" in the field itself, so the stored value
        // changes on read.
        if (lastTime==null||lastTime.equals("null")){
            lastTime = "";
        }
        return lastTime;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setItemList(ArrayList<Point> points) {
        this.points = points;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    @Override
    public String toString() {
        return "GetHistoryTracksBean{" +
                "hasMore=" + hasMore +
                ", lastTime='" + lastTime + '\'' +
                "hasMore=" + hasMore +
                ", points='" + points + '\'' +
                '}';
    }
}
