// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview, not on Maven Central): told the picked time in milliseconds.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
