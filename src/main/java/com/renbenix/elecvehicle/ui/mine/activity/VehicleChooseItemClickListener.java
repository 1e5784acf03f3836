/*
 * List item click listener that passes only the tapped row position to
 * VehicleChooseListActivity.onItemClick. The parent, row view and row id are dropped, so the
 * activity must find the item from its position.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.AdapterView;

class VehicleChooseItemClickListener implements AdapterView.OnItemClickListener {
    final VehicleChooseListActivity_ViewBinding binding;
    final VehicleChooseListActivity activity;

    VehicleChooseItemClickListener(VehicleChooseListActivity_ViewBinding cb, VehicleChooseListActivity view) {
        binding = cb;
        activity = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        activity.onItemClick(pos);
    }
}
