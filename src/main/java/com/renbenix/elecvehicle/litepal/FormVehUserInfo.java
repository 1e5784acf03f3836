/*
 * LitePal model for one user's link to a vehicle: vehicle id, the user's mobile and name, owner
 * flag, bind date, state, three permission ints, an expiry date and a type. VehicleUserInfoDao
 * reads and writes these rows, filtering on vid, type, state and mobile, and copies UserInfo
 * values into them. Getters and setters store and return values unchanged.
 */
package com.renbenix.elecvehicle.litepal;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class FormVehUserInfo   extends LitePalSupport implements Serializable {
    private long vid;//车辆id
    private String mobile;
    private String name;
    /**
     * Kept as an int flag, not a boolean; the DAO writes it straight into the isOwner column.
     */
    private int isOwner;
    private String bindDate;//绑定日期
    /**
     * findActiveUsers selects state 1 and findPendingUsers selects state 0, both together with
     * type 0.
     */
    private int state;//状态
    /**
     * The permission values are plain ints; no range is checked here.
     */
    private int controlRight;//控制权限
    private int traceRight;//轨迹查看
    private int realLocRight;//实时位置查看
    private String expireDate;//权限过期时间
    /**
     * findUsersByType selects type 1, while the active and pending queries select type 0.
     */
    private int type;//类型

    public String getBindDate() {
        return bindDate;
    }

    public int getControlRight() {
        return controlRight;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getRealLocRight() {
        return realLocRight;
    }

    public int getState() {
        return state;
    }

    public int getTraceRight() {
        return traceRight;
    }

    public int getType() {
        return type;
    }

    public long getVid() {
        return vid;
    }

    public void setBindDate(String bindDate) {
        this.bindDate = bindDate;
    }

    public void setControlRight(int controlRight) {
        this.controlRight = controlRight;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRealLocRight(int realLocRight) {
        this.realLocRight = realLocRight;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTraceRight(int traceRight) {
        this.traceRight = traceRight;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVid(long vid) {
        this.vid = vid;
    }
}
