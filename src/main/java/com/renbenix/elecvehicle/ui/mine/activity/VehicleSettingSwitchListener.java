/*
 * Ties the mStOnOff switch to the seek bar. Opening enables the bar and restores guardSensor,
 * falling back to 100 when it is 0. Closing disables the bar and shows zero.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import app.util.NumberUtils;

import com.yx.framework.views.SwitchView;

class VehicleSettingSwitchListener implements SwitchView.OnStateChangedListener
{
    final VehicleSettingActivity activity;

    VehicleSettingSwitchListener(VehicleSettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onOpen(SwitchView view)
    {
        this.activity.mStOnOff.setOpened(true);
        this.activity.mSeekbar.setEnabled(true);
        // 100 matches the seek bar listener's minimum, so a reopened bar never shows 0.
        if (this.activity.guardSensor == 0) {
            this.activity.guardSensor = 100;
        }

        VehicleSettingActivity settingActivity = this.activity;
        settingActivity.mSeekbar.setValue(settingActivity.guardSensor);
        this.activity.mSeekbar.setProgressDescription(NumberUtils.divideScaled(this.activity.guardSensor, 1000.0D, 2) + "");
    }

    @Override
    public void onClose(SwitchView view)
    {
        // guardSensor is not reset here, so onOpen can restore the earlier value.
        this.activity.mStOnOff.setOpened(false);
        this.activity.mSeekbar.setEnabled(false);
        this.activity.mSeekbar.setValue(0.0F);
        this.activity.mSeekbar.setProgressDescription("0.0");
    }
}
