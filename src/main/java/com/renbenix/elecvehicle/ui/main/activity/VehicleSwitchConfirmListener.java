/*
 * Confirms a vehicle switch from the Bluetooth warning dialog, dropping the Bluetooth GATT
 * connection and then switching the fragment to the vehicle id chosen in VehicleSelectListener.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.views.MessageDialog;

class VehicleSwitchConfirmListener implements MessageDialog.ConfirmCallback {
    final VehicleSelectListener outer;
    final long vehicleId;

    VehicleSwitchConfirmListener(VehicleSelectListener outer, long vehicleId) {
        this.outer = outer;
        this.vehicleId = vehicleId;
    }

    @Override
    public void onClick() {
        YXBluetoothManager.disconnectBluetoothGatt();
        outer.fragment.switchVehicle(vehicleId);
    }
}
