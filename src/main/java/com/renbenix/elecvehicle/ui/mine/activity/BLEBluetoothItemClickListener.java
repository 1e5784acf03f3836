/*
 * Forwards a tap on a row of the Bluetooth device list to BLEBluetoothListActivity.onItemClick,
 * passing only the row position; the parent, the clicked view and the row id are ignored.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.AdapterView;

class BLEBluetoothItemClickListener implements AdapterView.OnItemClickListener {
  final BLEBluetoothListActivity_ViewBinding binding;
  final BLEBluetoothListActivity activity;

  BLEBluetoothItemClickListener(BLEBluetoothListActivity_ViewBinding binding,
      BLEBluetoothListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onItemClick(position);
  }
}
