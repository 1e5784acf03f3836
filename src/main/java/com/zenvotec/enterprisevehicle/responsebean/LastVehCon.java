/*
 * Holds one snapshot of vehicle readings, covering battery, charging, position, speed, mileage and
 * state values, as plain fields with getters and setters. It is serializable through
 * java.io.Serializable. Nothing is validated or converted, and each setter stores its argument as
 * given.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.io.Serializable;

/**
 * 最新一条车辆工况实体类
 */
public class LastVehCon implements Serializable{
    private byte online;
    private float battCur;
    /**
     * lockState, battSoc and drivenRange start at -1 instead of Java's default 0, so a reader can
     * tell a value that was never set from a real zero. The other numeric fields start at 0 and
     * give no such signal.
     */
    private byte lockState = -1;// 锁车状态
    /**
     * battSoc is an int with no range check, so values above 100 or below -1 are stored without
     * complaint.
     */
    private int battSoc = -1;// 剩余电量百分比 (SOC)

    private float drivenRange = -1;//预计续航
    /**
     * The time is kept as the raw String, with no parsing or format check, so it reads as null if
     * it was never set.
     */
    private String gpsTime;//GPS时间
    private float battVol;//电池电压
    private byte vehState;//车辆状态

    private float chargeVol;//充电电压
    private int battTemp;//电池温度
    private float chargeCur;//充电电流
    private float mile;//里程

    private byte posState;//定位状态
    private float speed;//车速
    /**
     * chargeState is an int while the other state fields are bytes, so it accepts values outside
     * -128 to 127 that vehState or posState could not hold.
     */
    private int chargeState;//充电状态

    public float getBattCur() {
        return battCur;
    }

    public int getBattSoc() {
        return battSoc;
    }

    public int getBattTemp() {
        return battTemp;
    }

    public float getBattVol() {
        return battVol;
    }

    public float getChargeCur() {
        return chargeCur;
    }

    public int getChargeState() {
        return chargeState;
    }

    public float getChargeVol() {
        return chargeVol;
    }

    public float getDrivenRange() {
        return drivenRange;
    }

    public String getGpsTime() {
        return gpsTime;
    }

    public byte getLockState() {
        return lockState;
    }

    public float getMile() {
        return mile;
    }

    public byte getOnline() {
        return online;
    }

    public byte getPosState() {
        return posState;
    }

    public float getSpeed() {
        return speed;
    }

    public byte getVehState() {
        return vehState;
    }

    public void setBattCur(float battCur) {
        this.battCur = battCur;
    }

    public void setBattSoc(int battSoc) {
        this.battSoc = battSoc;
    }

    public void setBattTemp(int battTemp) {
        this.battTemp = battTemp;
    }

    public void setBattVol(float battVol) {
        this.battVol = battVol;
    }

    public void setChargeCur(float chargeCur) {
        this.chargeCur = chargeCur;
    }

    public void setChargeState(int chargeState) {
        this.chargeState = chargeState;
    }

    public void setChargeVol(float chargeVol) {
        this.chargeVol = chargeVol;
    }

    public void setDrivenRange(float drivenRange) {
        this.drivenRange = drivenRange;
    }

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setLockState(byte lockState) {
        this.lockState = lockState;
    }

    public void setMile(float mile) {
        this.mile = mile;
    }

    public void setOnline(byte online) {
        this.online = online;
    }

    public void setPosState(byte posState) {
        this.posState = posState;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setVehState(byte vehState) {
        this.vehState = vehState;
    }
}
