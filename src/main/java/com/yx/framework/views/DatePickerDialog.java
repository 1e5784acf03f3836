/*
 * Builds the year, month and day wheels in the constructor and sets each one to today. The year
 * and month wheel listeners get the 31-day and 30-day month lists and the other wheels. The
 * confirm listener reads all three wheels.
 */
package com.yx.framework.views;

import android.app.Dialog;
import android.content.Context;

import com.xp.lib_yx.R;
import com.yx.framework.views.wheelview.NumericWheelAdapter;
import com.yx.framework.views.wheelview.WheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month and day wheels starting at today; confirm hands the chosen date to the callback.
 */
public class DatePickerDialog extends Dialog {
    /**
     * Year wheel index 0; a year Y sits at index Y - 1900.
     */
    static int startYear = 1900;
    OnDateSelectedListener callback;

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }

    public DatePickerDialog(Context context, OnDateSelectedListener callback) {
        super(context, R.style.dialog);
        this.callback = callback;
        setContentView(R.layout.dialog_date_picker);
        // Months with 31 days; the next list holds the 30-day months, so month 2 is in neither.
        List<String> longMonths = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
        List<String> shortMonths = Arrays.asList("4", "6", "9", "11");
        Calendar today = Calendar.getInstance();
        WheelView yearWheel = findViewById(R.id.wheel_year);
        WheelView monthWheel = findViewById(R.id.wheel_month);
        WheelView dayWheel = findViewById(R.id.wheel_day);
        yearWheel.setAdapter(new NumericWheelAdapter(startYear, 2100));
        yearWheel.setCurrentItem(today.get(Calendar.YEAR) - startYear);
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        // Calendar.MONTH is 0-based, matching the wheel index: index 0 shows 1.
        monthWheel.setCurrentItem(today.get(Calendar.MONTH));
        // The day wheel first fits today's month, for example 1 to 30 in a 30-day month.
        dayWheel.setAdapter(new NumericWheelAdapter(1, today.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // DAY_OF_MONTH is 1-based, so day 15 is index 14.
        dayWheel.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);
        yearWheel.setOnWheelChangedListener(new YearWheelDayListener(this, longMonths, monthWheel, dayWheel, shortMonths));
        monthWheel.setOnWheelChangedListener(new MonthWheelDayListener(this, longMonths, dayWheel, shortMonths, yearWheel));
        findViewById(R.id.button_date_confirm).setOnClickListener(new ConfirmClickListener(this, yearWheel, monthWheel, dayWheel));
        findViewById(R.id.button_date_cancel).setOnClickListener(new CancelClickListener(this));
    }
}
