/*
 * Turns an LpnSelectDialog result into a VehicleChosenListener call. It loads the stored vehicle
 * by vid, reads its name and owner flag, and forwards them with the vid and plate; the vin is
 * dropped. A record must exist for the vid, because its fields are read without a null check.
 */
package com.renbenix.framework.view;

import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;

class VehicleLpnListener implements LpnSelectDialog.LpnSelectListener {
    final VehicleDialogManager helper;
    final VehicleDialogManager.VehicleChosenListener callback;


    VehicleLpnListener(VehicleDialogManager helper, VehicleDialogManager.VehicleChosenListener callback) {
        this.helper = helper;
        this.callback = callback;
    }


    @Override
    public void onLpnSelected(long vid, String lpn, String vin) {
        FormVehicle vehicle = FormVehicleDao.getInstance().getVehicleByVid(vid);
        String name = vehicle.getVehName();
        int isOwner = vehicle.getIsOwner();
        vehicle.getVehType();
        callback.onVehicleChosen(vid, lpn, name, isOwner);
    }
}
