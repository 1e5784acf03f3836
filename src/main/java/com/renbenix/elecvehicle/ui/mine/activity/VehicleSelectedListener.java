/*
 * Switches VehicleSettingActivity to the vehicle picked in a selector. When the chosen id differs
 * from the current one it records the id, reads ownership, name and plate from FormVehicleDao,
 * updates the labels, asks the presenter to load that vehicle's guard config, and enables or locks
 * the setting controls by ownership.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.framework.view.ItemSelectListener;

    class VehicleSelectedListener implements ItemSelectListener {

        final VehicleSettingActivity activity;

        VehicleSelectedListener(VehicleSettingActivity vehicleSettingActivity) {
            activity = vehicleSettingActivity;
        }

        @Override
        public void onItemSelected(int position, long itemId) {
            // Picking the vehicle that is already current does nothing, so no repeat lookup or
            // config load happens.
            if (itemId != activity.vehicleId) {
                activity.vehicleId = itemId;
                activity.guardPermission = FormVehicleDao.getInstance().getIsOwnerByVid(activity.vehicleId);
                final String vehicleName = FormVehicleDao.getInstance().getVehNameByVid(activity.vehicleId);
                final String lpn = FormVehicleDao.getInstance().getLpnByVid(activity.vehicleId);
                activity.mTvCurrentCar.setText(lpn);
                activity.tvVehicleType.setText(vehicleName);
                activity.vehicleSettingPresenter.loadGuardConfig(activity.vehicleId);
                // A guardPermission of 0 makes the settings read-only: both switches and the
                // seekbar are disabled, submit is hidden and the notice shown; any other value
                // reverses all five.
                if (activity.guardPermission == 0) {
                    activity.mStAutoUnlocked.setEnabled(false);
                    activity.mSeekbar.setEnabled(false);
                    activity.mStOnOff.setEnabled(false);
                    activity.mBtnSubmit.setVisibility(View.GONE);
                    activity.mTvNotice.setVisibility(View.VISIBLE);
                } else {
                    activity.mStAutoUnlocked.setEnabled(true);
                    activity.mSeekbar.setEnabled(true);
                    activity.mStOnOff.setEnabled(true);
                    activity.mBtnSubmit.setVisibility(View.VISIBLE);
                    activity.mTvNotice.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
