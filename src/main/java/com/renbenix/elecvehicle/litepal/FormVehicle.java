/*
 * LitePal model for one vehicle: identifiers (vid, dno, mac, iccid, sim, vin, lpn), an owner flag,
 * status ints, picture URLs and descriptive text. Six getters (bindDate, brand, lpn, vehName,
 * vehType, vehTypeCode) turn null or the literal text "null" into an empty string, so display code
 * can use them directly. All other getters return the raw field, which may be null. Setters store
 * values unchanged, so a field can still hold "null"; only those six reads hide it.
 */
package com.renbenix.elecvehicle.litepal;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class FormVehicle extends LitePalSupport implements Serializable {
    private long vid;//vid
    private String dno;//设备号
    private String mac;//mac地址
    private String bindDate;//绑定日期
    private String iccid;//iccid
    private String sim ;//    	sim号
    private String vin;    //车架号
    private String lpn;    //车牌号
    private int isOwner;//    	是否是owner
    private String homeVehPicUrl;
    private int stateColor;//状态颜色
    /**
     * Int flag; this class defines no meaning for its values.
     */
    private int online;// 是否在线
    private int operLoss;//布放丢失
    private int hasSeatLock;
    private String vehPicUrl;//车辆图片
    private String vehName;//    	车辆名称
    private String vehType ;//    	车辆型号
    private String vehTypeCode ;//    	车辆型号

    private String  brand;//  品牌
    private String  remarks;//  备注,默认null

    /**
     * Both null and the exact text "null" give ""; the comparison is case sensitive, so "NULL" is
     * returned as is.
     */
    public String getBindDate() {
        if(bindDate==null||bindDate.equals("null")){
            return "";
        }
        return bindDate;
    }

    /**
     * Same null and "null" folding as getBindDate.
     */
    public String getBrand() {
        if(brand==null||brand.equals("null")){
            return "";
        }
        return brand;
    }

    /**
     * Returned raw, unlike the folded getters, so callers may receive null.
     */
    public String getDno() {
        return dno;
    }

    public int getHasSeatLock() {
        return hasSeatLock;
    }

    public String getHomeVehPicUrl() {
        return homeVehPicUrl;
    }

    public String getIccid() {
        return iccid;
    }

    public int getIsOwner() {
        return isOwner;
    }

    /**
     * Folded like getBindDate, so an unset lpn reads as empty text.
     */
    public String getLpn() {
        if(lpn==null||lpn.equals("null")){
            return "";
        }
        return lpn;
    }

    public String getMac() {
        return mac;
    }

    public int getOnline() {
        return online;
    }

    public int getOperLoss() {
        return operLoss;
    }

    /**
     * Returned raw, so the default null reaches the caller.
     */
    public String getRemarks() {
        return remarks;
    }

    public String getSim() {
        return sim;
    }

    public int getStateColor() {
        return stateColor;
    }

    /**
     * Folded like getBindDate.
     */
    public String getVehName() {
        if(vehName==null||vehName.equals("null")){
            return "";
        }
        return vehName;
    }

    public String getVehPicUrl() {
        return vehPicUrl;
    }

    public String getVehType() {
        if(vehType==null||vehType.equals("null")){
            return "";
        }
        return vehType;
    }

    /**
     * Folded like getBindDate.
     */
    public String getVehTypeCode() {
        if(vehTypeCode==null||vehTypeCode.equals("null")){
            return "";
        }
        return vehTypeCode;
    }

    public long getVid() {
        return vid;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Stored as given; a "null" text stays in the field and is hidden only by the getter.
     */
    public void setBindDate(String bindDate) {
        this.bindDate = bindDate;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDno(String dno) {
        this.dno = dno;
    }

    public void setHasSeatLock(int hasSeatLock) {
        this.hasSeatLock = hasSeatLock;
    }

    public void setHomeVehPicUrl(String homeVehPicUrl) {
        this.homeVehPicUrl = homeVehPicUrl;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public void setLpn(String lpn) {
        this.lpn = lpn;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setOperLoss(int operLoss) {
        this.operLoss = operLoss;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public void setStateColor(int stateColor) {
        this.stateColor = stateColor;
    }

    public void setVehName(String vehName) {
        this.vehName = vehName;
    }

    public void setVehPicUrl(String vehPicUrl) {
        this.vehPicUrl = vehPicUrl;
    }

    public void setVehType(String vehType) {
        this.vehType = vehType;
    }

    public void setVehTypeCode(String vehTypeCode) {
        this.vehTypeCode = vehTypeCode;
    }

    public void setVid(long vid) {
        this.vid = vid;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
