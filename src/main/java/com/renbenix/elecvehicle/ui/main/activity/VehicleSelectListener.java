/*
 * Handles picking a vehicle: picking the one stored under vid does nothing; otherwise the switch
 * goes ahead, first through a confirm dialog if Bluetooth is connected.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import com.renbenix.elecvehicle.R;
import com.renbenix.framework.view.ItemSelectListener;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.views.MessageDialog;
import app.util.PrefHelper;

class VehicleSelectListener implements ItemSelectListener {
    final MainFragment fragment;

    VehicleSelectListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position, final long vehicleId) {
        // With no stored id the default 0 is compared, so any non-zero id counts as a change.
        if (vehicleId != PrefHelper.getLong("vid", 0L)) {
            if (YXBluetoothManager.getBluetoothConnectStatus()) {
                MessageDialog dialog = new MessageDialog(fragment.activity, new VehicleSwitchConfirmListener(this, vehicleId), "您的蓝牙已连接，切换车辆将断开蓝牙连接，是否确认切换？");
                dialog.show();
                dialog.setConfirmText(R.string.confirm);
            } else {
                // Disconnecting first keeps the same order as the dialog path.
                YXBluetoothManager.disconnectBluetoothGatt();
                fragment.switchVehicle(vehicleId);
            }
        }

    }
}
