/*
 * Day-wheel updater run when the year wheel changes. Using the new year and the month wheel's
 * current month, it rebuilds the day wheel with 31, 30, 29 or 28 days and selects the last one. It
 * sets 31 for a month in longMonths and 30 for one in shortMonths; otherwise it sets 29 in a leap
 * year and 28 in other years.
 */
package com.yx.framework.views;

import com.yx.framework.views.wheelview.NumericWheelAdapter;
import com.yx.framework.views.wheelview.OnWheelChangedListener;
import com.yx.framework.views.wheelview.WheelView;

import java.util.List;

class YearWheelDayListener implements OnWheelChangedListener {

    final DatePickerDialog dialog;

    final List longMonths;

    final WheelView monthWheel;

    final WheelView dayWheel;

    final List shortMonths;

    YearWheelDayListener(DatePickerDialog datepickerdialog, List list, WheelView wheelview, WheelView wheelview1, List list1) {
        dialog = datepickerdialog;
        longMonths = list;
        monthWheel = wheelview;
        dayWheel = wheelview1;
        shortMonths = list1;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // j is the calendar year: newValue is the zero-based index, offset by startYear.
        int j = newValue + DatePickerDialog.startYear;
        // The month index is made 1-based and matched as a string, so index 1 is checked as "2".
        if (this.longMonths.contains(String.valueOf(1 + this.monthWheel.getCurrentItem()))) {
            this.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
            this.dayWheel.setCurrentItem(30);
            return;
        }
        if (this.shortMonths.contains(String.valueOf(1 + this.monthWheel.getCurrentItem()))) {
            this.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
            this.dayWheel.setCurrentItem(29);
            return;
        }
        // 闰年二月
        if (((j % 4 == 0) && (j % 100 != 0)) || (j % 400 == 0)) {
            this.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            this.dayWheel.setCurrentItem(28);
            return;
        }
        // Reached only for a month in neither list outside a leap year: 2024 takes the branch
        // above with 29 days, while 2023 ends here with 28.
        this.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
        this.dayWheel.setCurrentItem(27);
    }
}
