// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview, not on Maven Central): which wheels the picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    /**
     * The library also has HOURS_MINS and MONTH_DAY_HOUR_MIN.
     */
    ALL, YEAR_MONTH_DAY, YEAR_MONTH
}
