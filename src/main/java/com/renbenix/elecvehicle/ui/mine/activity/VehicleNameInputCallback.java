/*
 * Confirm callback for the vehicle-name dialog. It caps the name at 15 characters, rejects empty
 * or duplicate names, and otherwise updates the label and vehicle before calling the presenter.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.framework.view.VehicleShareDialog;
import com.yx.framework.views.ToastHelper;

/**
 * 车辆名称输入监听
 */
class VehicleNameInputCallback implements VehicleShareDialog.OnConfirmListener {
    final VehicleInfoActivity activity;

    VehicleNameInputCallback(VehicleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String inputMobile) {
        if (inputMobile.isEmpty()) {
            ToastHelper toastHelper = new ToastHelper();
            toastHelper.showToast(activity, activity.getResources().getString(R.string.write_vehicle_name));
        } else {
            // Longer input is cut to its first 15 chars; for example, a 20-character name keeps
            // chars 0 to 14.
            if (inputMobile.length() > 15) {
                activity.vehName = inputMobile.substring(0, 15);
            } else {
                activity.vehName = inputMobile;
            }
            // The duplicate check uses the cut name. activity.vehName is assigned before this
            // check, so it holds the rejected name when a duplicate is found.
            if (!FormVehicleDao.getInstance().hasVehName(activity.vehName)) {
                activity.mTvVehName.setText(activity.vehName);
                activity.currentVehicle.setVehName(activity.vehName);
                activity.vehicleInfoPresenter.updateVehName(PrefHelper.getLong("userid", 0L), activity.currentVehicle.getVid(), activity.vehName);
            } else {
                new ToastHelper().showToast(activity, "该车辆名称已存在,请重新输入");
            }
        }
    }
}
