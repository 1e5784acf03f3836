/*
 * Records user changes of the seek bar into the activity's guardSensor and labels the bar with the
 * value divided by 1000 to two places. Changes not made by the user are ignored.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import app.util.NumberUtils;

import com.yx.framework.views.RxSeekBar;

class VehicleSeekBarListener implements RxSeekBar.OnValueChangeListener
{
    final VehicleSettingActivity activity;

    VehicleSeekBarListener(VehicleSettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(RxSeekBar seekBar, float value, float secondValue, boolean fromUser)
    {
        if (fromUser)
        {
            // 最小值为 100
            if (value >= 0.0F && value < 100.0F)
            {
                // For example, 40 is raised to 100; negative values are not caught by this range.
                value = 100.0F;
            }

            // The cast truncates, so 250.7 is stored as 250.
            this.activity.guardSensor = (int)value;
            double formatted = NumberUtils.divideScaled(value, 1000.0D, 2);
            this.activity.mSeekbar.setProgressDescription(formatted + "");
        }

    }
}
