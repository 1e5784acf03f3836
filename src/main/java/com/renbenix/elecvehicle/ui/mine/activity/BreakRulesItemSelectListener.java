/*
 * Handles a vehicle picked in the VehicleDialogManager dialog by switching
 * BreakRulesInquiryActivity to that vehicle and reloading its rule records from the first page.
 * The existing start time is kept and the end time moves to now.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import app.util.TimeUtils;

import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.framework.view.VehicleDialogManager;

class BreakRulesItemSelectListener
        implements VehicleDialogManager.VehicleChosenListener {

    final BreakRulesInquiryActivity activity;

    BreakRulesItemSelectListener (BreakRulesInquiryActivity bri) {
        this.activity = bri;
    }

    @Override
    public void onVehicleChosen (long vid, String lpn, String vehicleName, int type) {
        // Picking the vehicle already shown changes nothing, so there is no reload and no scroll
        // reset.
        if (vid!=activity.vehicleId) {
            activity.tvLpn.setText ( lpn );
            activity.vehicleId = vid;
            activity.currentLpn = FormVehicleDao.getInstance ().getVinByVid ( vid ); // 选择了不同的车辆
            activity.pageIndex=0;
            activity.endTime = TimeUtils.getCurrentTime ();
            activity.mListView.setSelection ( 0 );
            activity.loadBreakRules(activity.startTime,activity.endTime);
        }

    }
}
