/*
 * Click handler for the date picker's confirm action: it reads the year, month and day wheels,
 * reports the chosen date through the dialog's callback when one is set, then dismisses the dialog
 * either way.
 */
package com.yx.framework.views;

import android.view.View;

import com.yx.framework.views.wheelview.WheelView;

class ConfirmClickListener extends ClickListener
{

    ConfirmClickListener(DatePickerDialog datepickerdialog, WheelView wheelview, WheelView wheelview1, WheelView wheelview2)
    {
        super();
        dialog = datepickerdialog;
        yearWheel = wheelview;
        monthWheel = wheelview1;
        dayWheel = wheelview2;
    }

    @Override
    public void onClick(View view)
    {
        if (this.dialog.callback != null)
        {
            // Wheel items are zero-based, so the year is the index plus startYear, and month and
            // day add 1: month index 0 gives month 1 and day index 9 gives day 10.
            this.dialog.callback.onDateSelected(this.yearWheel.getCurrentItem() + DatePickerDialog.startYear, 1 + this.monthWheel.getCurrentItem(), 1 + this.dayWheel.getCurrentItem());
        }
        this.dialog.dismiss();
    }

    final DatePickerDialog dialog;

    final WheelView yearWheel;

    final WheelView monthWheel;

    final WheelView dayWheel;
}
