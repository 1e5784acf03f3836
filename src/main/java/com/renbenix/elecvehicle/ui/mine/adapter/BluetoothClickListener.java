/*
 * Click handler for a vehicle list row that opens OpenBluetoothActivity, using the activity held
 * by the VehicleAdapter it was built with.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import android.content.Intent;
import android.view.View;

import com.renbenix.elecvehicle.ui.mine.activity.OpenBluetoothActivity;

class BluetoothClickListener implements View.OnClickListener{
       final VehicleAdapter adapter;
       /**
        * The adapter's activity is read only when the click happens.
        */
       BluetoothClickListener(VehicleAdapter a){
           adapter = a;
       }
        @Override
        public void onClick(View view) {
            //蓝牙连接
            Intent intent = new Intent(adapter.activity, OpenBluetoothActivity.class);
            adapter.activity.startActivity(intent);
        }
}
