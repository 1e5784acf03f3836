/*
 * Serializable pair of a battery percentage and a mileage value, used as list items in
 * GetBattMileAckBean.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.io.Serializable;

public class BattMileForm implements Serializable {
    /**
     * battSoc : 0
     * mile : 0
     */

    private byte battSoc;//电池电量百分比
    private float mile;//里程

    public byte getBattSoc() {
        return battSoc;
    }

    public float getMile() {
        return mile;
    }

    /**
     * Takes a signed byte, so an int must be cast first; 0 to 100 fits, while casting 200 would
     * yield -56.
     */
    public void setBattSoc(byte battSoc) {
        this.battSoc = battSoc;
    }

    public void setMile(float mile) {
        this.mile = mile;
    }
}
