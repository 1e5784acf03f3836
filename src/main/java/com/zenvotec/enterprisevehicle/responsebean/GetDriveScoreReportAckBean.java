/*
 * Drive-report response holding trip count, mileage, counts of bad-driving events and violations,
 * current and previous composite scores, two date strings and two text summaries, all on top of rc
 * and errMsg. Every accessor passes its field through unchanged: numbers default to 0 and strings
 * to null when never set, and the dates stay unparsed strings.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 获取驾驶报告信息回包
 */

public class GetDriveScoreReportAckBean extends BaseAckBean{

    /**
     * Check this before the score fields: a value below three, such as 2, means the fields after
     * it hold no complete composite rating, so a 0 score there is not a real result.
     */
    private int rideNum; //行程数 次数为三次及以上时有综合评分完整信息，否则无评分综合评分信息
    private double rideMile;       //行驶里程  综合评分信息加2评分信息
    private int badDriveNum;       //驾驶行为次数  综合评分信息加2评分信息
    private int breakRuleNum;      //违章次数 综合评分信息加2评分信息
    /**
     * driveScore and lastScore are independent ints; a change such as 85 against 80 is not
     * computed here.
     */
    private int driveScore;         //本次行程综合评分 综合评分信息加2评分信息
    private int lastScore;          //上次行程综合评分 综合评分信息加2评分信息
    private String expDate;       //驾驶报告过期日期 综合评分信息加2评分信息
    private String estimateDate;  //驾驶报告评估日期 综合评分信息加2评分信息
    private String generalEstimate;  //总评日评分信息加2评分信息
    private String breakRuleDesc;  //违章描述信息加2评分信息





    public int getBadDriveNum() {
        return badDriveNum;
    }

    public String getBreakRuleDesc() {
        return breakRuleDesc;
    }

    public int getBreakRuleNum() {
        return breakRuleNum;
    }

    public int getDriveScore() {
        return driveScore;
    }

    public String getEstimateDate() {
        return estimateDate;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getGeneralEstimate() {
        return generalEstimate;
    }

    public int getLastScore() {
        return lastScore;
    }

    public double getRideMile() {
        return rideMile;
    }

    public int getRideNum() {
        return rideNum;
    }

    public void setBadDriveNum(int badDriveNum) {
        this.badDriveNum = badDriveNum;
    }

    public void setBreakRuleDesc(String breakRuleDesc) {
        this.breakRuleDesc = breakRuleDesc;
    }

    public void setBreakRuleNum(int breakRuleNum) {
        this.breakRuleNum = breakRuleNum;
    }

    public void setDriveScore(int driveScore) {
        this.driveScore = driveScore;
    }

    public void setEstimateDate(String estimateDate) {
        this.estimateDate = estimateDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public void setGeneralEstimate(String generalEstimate) {
        this.generalEstimate = generalEstimate;
    }

    public void setLastScore(int lastScore) {
        this.lastScore = lastScore;
    }

    public void setRideMile(double rideMile) {
        this.rideMile = rideMile;
    }

    public void setRideNum(int rideNum) {
        this.rideNum = rideNum;
    }

}
