/*
 * On a row tap in VehicleSelectDialog, looks up the vin for that row's plate and passes the plate
 * and vin to the dialog's listener. The dialog is not dismissed here.
 */
package com.renbenix.framework.view;

import android.view.View;
import android.widget.AdapterView;

import com.renbenix.elecvehicle.litepal.FormVehicleDao;

class VehicleItemClickListener implements AdapterView.OnItemClickListener {
    final VehicleSelectDialog dialog;


    VehicleItemClickListener(VehicleSelectDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String vin = FormVehicleDao.getInstance().getVinByLpn(dialog.vehicles.get(position).getLpn());
        dialog.listener.onVehicleSelected(dialog.vehicles.get(position).getLpn(), vin);
    }
}
