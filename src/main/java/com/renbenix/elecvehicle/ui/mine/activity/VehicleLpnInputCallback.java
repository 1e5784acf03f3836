/*
 * Confirm callback for the plate-number dialog. It rejects empty or already stored plates with a
 * toast; otherwise it updates the label and the vehicle object, then sends the change to the
 * presenter.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.framework.view.VehicleShareDialog;
import com.yx.framework.views.ToastHelper;

/**
 * 车牌号输入监听
 */
class VehicleLpnInputCallback implements VehicleShareDialog.OnConfirmListener {
    final VehicleInfoActivity activity;

    VehicleLpnInputCallback(VehicleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String inputMobile) {
        // The input must be non-null, since calling isEmpty on null would throw.
        if (inputMobile.isEmpty()) {
            ToastHelper toastHelper = new ToastHelper();
            toastHelper.showToast(activity, activity.getResources().getString(R.string.write_vehicle_lpn));
        } else {
            // Uniqueness is checked through FormVehicleDao before any state changes, so a
            // duplicate leaves the label and vehicle untouched.
            if (!FormVehicleDao.getInstance().hasLpn(inputMobile)) {
                activity.tvLpn.setText(inputMobile);
                activity.currentVehicle.setLpn(inputMobile);
                activity.vehicleInfoPresenter.updateLpn(PrefHelper.getLong("userid", 0L), activity.currentVehicle.getVid(), inputMobile);
            } else {
                new ToastHelper().showToast(activity, "该车牌号已存在,请重新输入");
            }
        }
    }
}
