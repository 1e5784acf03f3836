/*
 * Response wrapping one LastVehCon object with rc and errMsg; the object is null until set.
 */
package com.zenvotec.enterprisevehicle.responsebean;

public class GetVehConditionAckBean extends BaseAckBean {

    private LastVehCon lastVehCon;

    public LastVehCon getLastVehCon() {
        return lastVehCon;
    }

    public void setLastVehCon(LastVehCon lastVehCon) {
        this.lastVehCon = lastVehCon;
    }
}
