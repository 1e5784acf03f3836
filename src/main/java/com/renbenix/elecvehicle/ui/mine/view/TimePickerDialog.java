/*
 * Shows a dialog for choosing between a long-term setting (mode 0) and a specific date (mode 1),
 * and reports the choice to an OnTimeSetListener. onCreateView seeds the time string with the
 * current time and hands this fragment to the package's radio, button and text listeners, which
 * read and write its package-private fields directly. A tap on the time text builds a
 * year-month-day picker through createPicker. The picked date comes back in onDateSet, which
 * updates the string and milliseconds that the confirm listener passes on.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.TimeUtils;

import com.renbenix.elecvehicle.R;

@SuppressLint("ValidFragment")
public class TimePickerDialog extends androidx.fragment.app.DialogFragment implements com.jzxiang.pickerview.listener.OnDateSetListener {

    TextView timeText;
    String timeString;
    /**
     * Milliseconds preselected in the picker. It is set from the parsed time string before each
     * picker build and from each picked date.
     */
    long selectedTime;
    OnTimeSetListener callback;

    com.jzxiang.pickerview.TimePickerDialog datePicker;
    FragmentActivity activity;

    public interface OnTimeSetListener {
        void onTimeSet(int timeMode, String time);
    }

    int timeMode;       //时间模式，0-长期，1-设置时间

    /**
     * The no-argument constructor lets the framework recreate the fragment. Callback and activity
     * are then null, and ConfirmClickListener checks the callback for null before calling it.
     */
    public TimePickerDialog() {
    }

    public TimePickerDialog(FragmentActivity activity, OnTimeSetListener conferCallBack) {
        this.callback = conferCallBack;
        this.activity = activity;
    }

    /**
     * The picker reports back through onDateSet and allows dates only from now to two years ahead.
     * 24L*60*60*1000 is 86,400,000 ms per day, and times 365 times 2 gives 63,072,000,000 ms. The
     * L suffix keeps the product a long, since it exceeds the int range.
     */
    final void createPicker() {
        datePicker = new com.jzxiang.pickerview.TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("")
                .setSureStringId("")
                .setTitleStringId("")
                .setYearText("")
                .setMonthText("")
                .setDayText("")
                .setHourText("")
                .setMinuteText("")
                .setCyclic(false)
                .setCurrentMillseconds(selectedTime)
                .setThemeColor(getResources().getColor(R.color.second_color))
                .setType(com.jzxiang.pickerview.data.Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.second_color))
                .setWheelItemTextSize(12)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + 24L * 60 * 60 * 1000 * 365 * 2)
                .build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Cancel and outside-touch are both turned off, so only the confirm and cancel buttons
        // close the dialog.
        getDialog().getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent_background));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        LayoutInflater mInflater = getActivity().getLayoutInflater();
        View view = mInflater.inflate(R.layout.dialog_set_time_layout, container, false);

        timeText = (TextView) view.findViewById(R.id.tv_set_time);
        // The string starts as the current time, so confirming without picking a date reports the
        // moment the dialog was built.
        timeString = TimeUtils.getCurrentTime();
        timeText.setText(timeString);

        RadioButton longTimeRbtn = (RadioButton) view.findViewById(R.id.radio_long_time);
        RadioButton setDateRbtn = (RadioButton) view.findViewById(R.id.radio_set_time);

        longTimeRbtn.setOnCheckedChangeListener(new LongTermCheckListener(this));
        setDateRbtn.setOnCheckedChangeListener(new SetTimeCheckListener(this));

        view.findViewById(R.id.button_dialog_confirm).setOnClickListener(new ConfirmClickListener(this));
        view.findViewById(R.id.button_dialog_cancel).setOnClickListener(new CancelClickListener(this));
        view.findViewById(R.id.tv_set_time).setOnClickListener(new DatePickerClickListener(this));

        return view;
    }

    @Override
    public void onDateSet(com.jzxiang.pickerview.TimePickerDialog timePickerView, long millSeconds) {
        // The text shows only the first ten characters of a string at least that long, while
        // timeString keeps the full value for the callback.
        timeString = TimeUtils.formatTime(millSeconds);
        if (timeString.length() >= 10) {
            timeText.setText(timeString.substring(0, 10));
        }
        selectedTime = millSeconds;
    }
}
