/*
 * When a different vehicle is picked, points the fault screen at it and reloads from the start. It
 * updates the plate label, vehicle id and VIN, resets page, keyword and date, scrolls to the top,
 * and requests faults.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import app.util.TimeUtils;

import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.framework.view.VehicleDialogManager;

class FaultInquiryLpnListener implements VehicleDialogManager.VehicleChosenListener
{
    final FaultInquiryActivity activity;

    FaultInquiryLpnListener(FaultInquiryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onVehicleChosen(long vehicleId, String vin, String lpn, int index)
    {
        // Re-picking the current vehicle leaves list and paging untouched.
        if (vehicleId != this.activity.vehicleId)
        {
            this.activity.tvLpn.setText(lpn);
            this.activity.vehicleId = vehicleId;
            this.activity.vin = FormVehicleDao.getInstance().getVinByVid(vehicleId);
            this.activity.pageIndex = 0;
            this.activity.keyword = "";
            this.activity.today = TimeUtils.currentDate();
            this.activity.mListView.setSelection(0);
            this.activity.requestFaults(this.activity.keyword, this.activity.today);
        }

    }
}
