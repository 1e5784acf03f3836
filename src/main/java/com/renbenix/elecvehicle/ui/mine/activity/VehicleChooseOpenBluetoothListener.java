/*
 * Click handler on the vehicle choose list that starts OpenBluetoothActivity, with no extras, on
 * top of the list, which stays running underneath.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import com.yx.framework.views.ClickListener;

class VehicleChooseOpenBluetoothListener extends ClickListener {
    final VehicleChooseListActivity activity;

    VehicleChooseOpenBluetoothListener(VehicleChooseListActivity view) {
        activity = view;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, OpenBluetoothActivity.class));
    }
}
