/*
 * Device-info response adding three plain strings, the Bluetooth MAC, the OTA brand text and the
 * SIM ICCID, to rc and errMsg; none is defaulted, so each may be null.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 获取终端信息回包
 */

public class GetDeviceInfoAckBean extends BaseAckBean{

    /**
     * mac :
     * brand :
     * iccid :
     */

    private String mac;         //蓝牙MAC
    private String brand;       //蓝牙OTA 厂商信息
    private String iccid;       //SIM卡
    public String getBrand() {
        return brand;
    }

    public String getIccid() {
        return iccid;
    }

    public String getMac() {
        return mac;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
