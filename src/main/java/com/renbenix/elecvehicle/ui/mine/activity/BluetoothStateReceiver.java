/*
 * Logs Bluetooth adapter state changes. On Android 4.4 (KitKat) and newer, each
 * ACTION_STATE_CHANGED broadcast is logged, followed by a second line naming the new state when it
 * is turning on, on, turning off or off. Any other action is ignored, and the receiver only writes
 * to the log.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.Objects;

class BluetoothStateReceiver extends BroadcastReceiver {
  final BindVehicleActivity activity;

  BluetoothStateReceiver(BindVehicleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Below KitKat the broadcast is dropped without any logging.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // requireNonNull throws a NullPointerException if a broadcast arrives without an action.
      switch (Objects.requireNonNull(intent.getAction())) {
        case BluetoothAdapter.ACTION_STATE_CHANGED:
          Log.e("BindVehicleActivity", "ACTION_STATE_CHANGED");
          // A missing extra yields 0, which matches none of the four cases, so only the first log
          // line is written.
          int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
          switch (blueState) {
            case BluetoothAdapter.STATE_TURNING_ON:
              Log.e("BindVehicleActivity", "STATE_TURNING_ON");
              break;
            case BluetoothAdapter.STATE_ON:
              Log.e("BindVehicleActivity", "STATE_ON");
              break;
            case BluetoothAdapter.STATE_TURNING_OFF:
              Log.e("BindVehicleActivity", "STATE_TURNING_OFF");
              break;
            case BluetoothAdapter.STATE_OFF:
              Log.e("BindVehicleActivity", "STATE_OFF");
              break;
          }
          break;
        default:
      }
    }
  }
}
