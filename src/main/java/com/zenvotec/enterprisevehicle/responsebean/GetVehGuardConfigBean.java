/*
 * Response carrying a single int guard sensitivity; nothing here enforces the 0 to 2 range.
 */
package com.zenvotec.enterprisevehicle.responsebean;

public class GetVehGuardConfigBean extends BaseAckBean{
    private int guardSensor;    //设防灵敏度 0-低，1-中，2-高

    public int getGuardSensor() {
        return guardSensor;
    }

    public void setGuardSensor(int guardSensor) {
        this.guardSensor = guardSensor;
    }
}
