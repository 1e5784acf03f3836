// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview, not on Maven Central): a date picker
// dialog fragment with one wheel per field of its Type (year, month, day, hour, minute). Sure hands
// the picked time, kept within the min and max, to the callback; cancel only closes.
package com.jzxiang.pickerview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private Builder config = new Builder();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public static class Builder {
        private OnDateSetListener callBack;
        private Type type = Type.ALL;
        private String cancel = "Cancel";
        private String sure = "Sure";
        private String title = "";
        private String[] units = {"", "", "", "", ""};
        private boolean cyclic = true;
        private long minMillseconds;
        private long maxMillseconds;
        private long currentMillseconds;
        private int themeColor = 0xff1e88e5;
        private int normalColor;
        private int selectorColor;
        private int textSize;

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setCancelStringId(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            this.sure = sure;
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        public Builder setYearText(String text) {
            units[0] = text;
            return this;
        }

        public Builder setMonthText(String text) {
            units[1] = text;
            return this;
        }

        public Builder setDayText(String text) {
            units[2] = text;
            return this;
        }

        public Builder setHourText(String text) {
            units[3] = text;
            return this;
        }

        public Builder setMinuteText(String text) {
            units[4] = text;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            currentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        /**
         * The wheel colours and text size are stored but never read here, while the library
         * applies them to the wheel items.
         */
        public Builder setWheelItemTextNormalColor(int color) {
            normalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            selectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            textSize = size;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }

    private int wheelCount() {
        return config.type == Type.ALL ? 5 : config.type == Type.YEAR_MONTH_DAY ? 3 : 2;
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        long now = System.currentTimeMillis();
        long min = config.minMillseconds != 0 ? config.minMillseconds : now - 100L * 365 * 24 * 3600 * 1000;
        long max = config.maxMillseconds > 0 ? config.maxMillseconds : now + 100L * 365 * 24 * 3600 * 1000;
        Calendar current = calendar(Math.max(min, Math.min(max, config.currentMillseconds != 0 ? config.currentMillseconds : now)));
        // Only the year wheel is bounded by min and max, and the day wheel always runs from 1 to
        // 31. The library narrows its months and days to the chosen year and month and to the
        // limits, whereas here out-of-range picks are only pulled back in onSure.
        int[][] ranges = {{calendar(min).get(Calendar.YEAR), calendar(max).get(Calendar.YEAR)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}};
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText(config.cancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(getContext());
        title.setText(config.title);
        title.setTextColor(config.themeColor);
        Button sure = new Button(getContext());
        sure.setText(config.sure);
        sure.setTextColor(config.themeColor);
        sure.setOnClickListener(v -> onSure(min, max));
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        root.addView(bar);
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < wheelCount(); i++) {
            wheels[i] = new NumberPicker(getContext());
            wheels[i].setMinValue(ranges[i][0]);
            wheels[i].setMaxValue(ranges[i][1]);
            wheels[i].setWrapSelectorWheel(config.cyclic);
            // Calendar counts months from 0, the wheel from 1.
            wheels[i].setValue(current.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView unit = new TextView(getContext());
            unit.setText(config.units[i]);
            row.addView(unit);
        }
        root.addView(row);
        return root;
    }

    private void onSure(long min, long max) {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        for (int i = 2; i < wheelCount(); i++) {
            // A day past the month's end (say 31 in April) becomes its last day.
            picked.set(FIELDS[i], Math.min(wheels[i].getValue(), picked.getActualMaximum(FIELDS[i])));
        }
        dismiss();
        if (config.callBack != null) {
            config.callBack.onDateSet(this, Math.max(min, Math.min(max, picked.getTimeInMillis())));
        }
    }
}
