/*
 * Handles the device-info reply for a scanned code. The capture screen's loading dialog is always
 * closed first. The reply is then checked in a fixed order, and the result is either a message on
 * the capture screen or the bind screen opening. A failed request and a null reply end with the
 * same text.
 */
package com.renbenix.elecvehicle.ui.mine.view.zbar;

import android.content.Intent;

import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.elecvehicle.ui.mine.activity.BindVehicleStartActivity;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetDeviceInfoAckBean;

/**
 * Device found for the scanned code: binding goes on in BindVehicleStartActivity with the same
 * checks and extras as the hand-typed code (BindVehicleActivity).
 */
class DeviceInfoCallback implements YXProtocolCallback<GetDeviceInfoAckBean> {
    final CaptureActivity activity;
    final String code;

    DeviceInfoCallback(CaptureActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onResponse(GetDeviceInfoAckBean message) {
        activity.dismissLoadingDialog();
        if (message == null) {
            activity.showLoadingDialog("网络异常,请稍后再试");
        } else if (message.getRc() != 0) {
            activity.showLoadingDialog(message.getErrMsg());
        } else if (message.getBrand() != null && !message.getBrand().contains("示例")) {
            activity.showLoadingDialog("该车非示例电动车，无法绑定");
        } else if (FormVehicleDao.getInstance().getVehicleByMac(message.getMac()) != null) {
            activity.showLoadingDialog("该车已被您绑定，无需重复绑定");
        } else {
            // The extras carry the scanned code plus the ICCID and MAC from the reply.
            Intent intent = new Intent(activity, BindVehicleStartActivity.class);
            intent.putExtra("scancode", code);
            intent.putExtra("iccid", message.getIccid());
            intent.putExtra("mac", message.getMac());
            activity.startActivity(intent);
            // Finishing the scanner keeps Back from returning to it once binding has started.
            activity.finish();
        }
    }

    @Override
    public void onFailure(Throwable th) {
        activity.dismissLoadingDialog();
        activity.showLoadingDialog("网络异常,请稍后再试");
    }
}
