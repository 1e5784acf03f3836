/*
 * Battery-detail response holding temperature, cycle count, remaining range, a safety score and
 * today's charge change; every value is stored exactly as received, so the sentinel values
 * described on each field must be checked by the caller.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 获取车辆电池详细参数信息回包
 */

public class GetBattDetailAckBean extends BaseAckBean {
    /**
     * 电池温度，单位：℃；0~250，0：不可采集该值，实际最小值为：30℃。
     */
    private int battTemp;

    /**
     * 充放电循环次数。0~20000。0为最小值，20000为最大值，0xFFFF为无效值。
     */
    private int cycleCount;

    /**
     * *动态更新剩余行驶里程。通过当前电池电量进行实时评估，单位：Km。
     由车载终端上报或云端定时推送。0xFF：无效值。
     */
    private int evaTime;

    /**
     * 代表安全性能，主要从电池温度和最大最小容量差角度来考虑
     1：极差，2：不好，3：一般，4：良好，5：优
     */
    private float score;

    /**
     * SOC状态表征今日SOC变化量：单位为百分比。
     范围：-100至200，每个点表示-1%至2%的电池电量。
     取值-101表示未知。
     */
    private int todaySoc;

    public int getBattTemp() {
        return battTemp;
    }

    /**
     * The invalid marker 0xFFFF equals 65535, above the 20000 maximum, so any value over 20000 is
     * that marker rather than a count.
     */
    public int getCycleCount() {
        return cycleCount;
    }

    /**
     * Its 0xFF invalid marker reads as 255 in this int.
     */
    public int getEvaTime() {
        return evaTime;
    }

    public float getScore() {
        return score;
    }

    public int getTodaySoc() {
        return todaySoc;
    }

    public void setBattTemp(int battTemp) {
        this.battTemp = battTemp;
    }

    public void setCycleCount(int cycleCount) {
        this.cycleCount = cycleCount;
    }

    public void setEvaTime(int evaTime) {
        this.evaTime = evaTime;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setTodaySoc(int todaySoc) {
        this.todaySoc = todaySoc;
    }
}
