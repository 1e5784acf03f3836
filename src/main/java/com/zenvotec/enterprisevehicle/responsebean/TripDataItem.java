/*
 * Holds one trip: an id, start and end times, distance, driving time, average speed, and start and
 * end coordinates. Four string getters replace missing values with defaults and write the default
 * back into the field. Because of this, calling a getter changes what toString prints afterwards.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 单次行程 日志数据实体类
 */
public class TripDataItem {
    private String tripId;
    private String startTime;
    private String endTime;
    private String mile;//行驶公里数
    private int drivingTime;//时长
    private String avgSpeed;//平均速度

    private double startLon;//开始经度
    private double endLon;//结束经度
    private double startLat;//开始纬度
    private double endLat;//结束纬度

    /**
     * null, "", "null" or "NaN" becomes "0.0" and is stored. For example, a trip set with avgSpeed
     * "NaN" shows avgSpeed='NaN' in toString until getAvgSpeed is called, and avgSpeed='0.0' after
     * that.
     */
    public String getAvgSpeed() {
        if (avgSpeed == null || avgSpeed.isEmpty() || avgSpeed.equals("null") || avgSpeed.equals("NaN")) {
            avgSpeed = "0.0";
        }
        return avgSpeed;
    }

    public int getDrivingTime() {
        return drivingTime;
    }

    public double getEndLat() {
        return endLat;
    }

    public double getEndLon() {
        return endLon;
    }

    /**
     * Unlike the numeric strings, the times fall back to "", and an empty string is returned as it
     * is.
     */
    public String getEndTime() {
        if (endTime == null || endTime.equals("null") || endTime.equals("NaN")) {
            endTime = "";
        }
        return endTime;
    }

    /**
     * Follows the same rule as getAvgSpeed: null, empty, "null" or "NaN" is stored as "0.0" before
     * it is returned.
     */
    public String getMile() {
        if (mile == null || mile.isEmpty()|| mile.equals("null") || mile.equals("NaN")) {
            mile = "0.0";
        }
        return mile;
    }

    public double getStartLat() {
        return startLat;
    }

    public double getStartLon() {
        return startLon;
    }

    public String getStartTime() {
        if (startTime == null || startTime.equals("null") || startTime.equals("NaN")) {
            startTime = "";
        }
        return startTime;
    }

    /**
     * tripId gets no fallback and may return null.
     */
    public String getTripId() {
        return tripId;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setDrivingTime(int drivingTime) {
        this.drivingTime = drivingTime;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public void setEndLon(double endLon) {
        this.endLon = endLon;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMile(String mile) {
        this.mile = mile;
    }

    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public void setStartLon(double startLon) {
        this.startLon = startLon;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    /**
     * Reads the fields directly rather than through the getters, so it shows raw values. It leaves
     * out the four coordinates.
     */
    @Override
    public String toString() {
        return "TripDataItem{" +
                "tripId=" + tripId +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", mile='" + mile + '\'' +
                ", drivingTime=" + drivingTime +
                ", avgSpeed='" + avgSpeed + '\'' +
                '}';
    }
}
