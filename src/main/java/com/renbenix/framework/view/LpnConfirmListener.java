/*
 * Confirms the plate currently selected in LpnSelectDialog.
 */
package com.renbenix.framework.view;

import android.view.View;

import com.renbenix.elecvehicle.litepal.FormVehicleDao;

class LpnConfirmListener implements View.OnClickListener {
    final LpnSelectDialog dialog;


    LpnConfirmListener(LpnSelectDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        // With no vehicles there is nothing for selectedIndex to point at, so the click is ignored
        // and the dialog stays open.
        if (dialog.vehicles.isEmpty()) {
            return;
        }
        // The vid and vin are looked up by the selected plate and passed with it to the listener
        // before the dialog is dismissed.
        long vid = FormVehicleDao.getInstance().getVidByLpn(dialog.vehicles.get(dialog.selectedIndex).getLpn());
        String vin = FormVehicleDao.getInstance().getVinByLpn(dialog.vehicles.get(dialog.selectedIndex).getLpn());
        dialog.listener.onLpnSelected(vid, dialog.vehicles.get(dialog.selectedIndex).getLpn(), vin);
        if (dialog.getDialog() != null) {
            dialog.getDialog().dismiss();
        }
    }
}
