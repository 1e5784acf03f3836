/*
 * Holds an int alarm flag and a text distance on top of BaseBean; only the distance getter changes
 * what it returns.
 */
package com.renbenix.elecvehicle.bean;

import com.yx.framework.common.BaseBean;

public class GetHomeAlarmBean extends BaseBean
{
    //是否开启
    private int isAlarm;

    //距离
    private String alarmDistance;

    public String getAlarmDistance()
    {
        // Null, empty or the literal text "null" all come back as "0.0", so callers can parse the
        // result as a number; any other text passes through unchanged.
        if (alarmDistance == null || alarmDistance.isEmpty() || alarmDistance.equals("null"))
        {
            return "0.0";
        }

        return alarmDistance;
    }

    public int getIsAlarm()
    {
        return isAlarm;
    }

    public void setAlarmDistance(String alarmDistance)
    {
        this.alarmDistance = alarmDistance;
    }

    public void setIsAlarm(int isAlarm)
    {
        this.isAlarm = isAlarm;
    }

    @Override
    public String toString()
    {
        // Prints the raw field, not the getter's "0.0" fallback.
        return "GetHomeAlarmBean{" +
                "isAlarm=" + isAlarm +
                ", alarmDistance='" + alarmDistance + '\'' +
                '}';
    }
}
