/*
 * Day-wheel updater run when the month wheel changes. Using the new month and the year wheel's
 * current year, it rebuilds the day wheel with 31, 30, 29 or 28 entries: 31 for a month in
 * longMonths, 30 for one in shortMonths, otherwise 29 in a leap year and 28 in other years. It
 * then selects the last day.
 */
package com.yx.framework.views;

import com.yx.framework.views.wheelview.NumericWheelAdapter;
import com.yx.framework.views.wheelview.OnWheelChangedListener;
import com.yx.framework.views.wheelview.WheelView;

import java.util.List;

class MonthWheelDayListener implements OnWheelChangedListener {

    final DatePickerDialog dialog;

    final List longMonths;

    final WheelView dayWheel;

    final WheelView yearWheel;

    final List shortMonths;

    MonthWheelDayListener(DatePickerDialog datepickerdialog, List list, WheelView wheelview, List list1, WheelView wheelview1) {
        dialog = datepickerdialog;
        longMonths = list;
        dayWheel = wheelview;
        shortMonths = list1;
        yearWheel = wheelview1;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // newValue is the zero-based month index, so index 0 is checked as "1"; both lists are
        // matched by these strings.
        if (this.longMonths.contains(String.valueOf(newValue + 1))) {
            this.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
            // Item 30 is day 31, the last entry of the new adapter.
            this.dayWheel.setCurrentItem(30);
            return;
        }
        if (this.shortMonths.contains(String.valueOf(newValue + 1))) {
            this.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
            this.dayWheel.setCurrentItem(29);
            return;
        }
        // 闰年二月
        if (((this.yearWheel.getCurrentItem() + DatePickerDialog.startYear) % 4 == 0) && ((this.yearWheel.getCurrentItem() + DatePickerDialog.startYear) % 100 != 0) || ((this.yearWheel.getCurrentItem() + DatePickerDialog.startYear) % 400 == 0)) {
            this.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            this.dayWheel.setCurrentItem(28);
            return;
        }
        // Reached for a month in neither list outside a leap year: the test above gives 2000
        // (divisible by 400) 29 days, while 1900 (divisible by 100 but not 400) ends here with 28.
        this.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
        this.dayWheel.setCurrentItem(27);
    }
}
