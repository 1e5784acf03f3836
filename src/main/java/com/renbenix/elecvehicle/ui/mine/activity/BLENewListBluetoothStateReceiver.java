/*
 * Broadcast receiver for Bluetooth adapter state on BLENewListActivity. It reacts only to
 * ACTION_STATE_CHANGED, and only the final ON and OFF states change the page; the transitional
 * states are just logged. Changes are written directly to the activity's switch icon, list headers
 * and list views. The activity is held from construction, so the receiver is tied to that
 * activity's views.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.renbenix.elecvehicle.R;

import java.util.Objects;

    /**
     * Follows adapter on/off broadcasts and shows or hides the device lists to match.
     */
    class BLENewListBluetoothStateReceiver extends BroadcastReceiver {

        /**
         * Read for mBleSwitchView, the header texts, the list views and refreshDeviceLists.
         */
        final BLENewListActivity activity;

        BLENewListBluetoothStateReceiver(BLENewListActivity bleNewListActivity) {
            activity = bleNewListActivity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Below API level 19, every broadcast is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // A broadcast without an action throws here instead of reaching the switch.
                switch (Objects.requireNonNull(intent.getAction())) {
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        Log.e("BLENewListActivity", "ACTION_STATE_CHANGED");
                        // The default of 0 matches none of the handled states, so an intent
                        // missing the extra falls to the default branch and changes nothing.
                        final int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0);
                        // The extra key read above is the value of BluetoothAdapter.EXTRA_STATE,
                        // so state holds the adapter's new state.
                        switch (state) {
                            case BluetoothAdapter.STATE_TURNING_ON:
                                Log.e("BLENewListActivity", "STATE_TURNING_ON");
                                break;
                            // Turning on refreshes and shows only the available-device list. The
                            // bonded list stays as it was.
                            case BluetoothAdapter.STATE_ON:
                                // The switch icon is set to on before the lists are refreshed and
                                // shown.
                                activity.mBleSwitchView.setImageResource(R.drawable.icon_vehsetting_on);
                                // Runs before the available header and list are made visible.
                                activity.refreshDeviceLists();
                                activity.mTextCanuse.setVisibility(View.VISIBLE);
                                activity.mUseListview.setVisibility(View.VISIBLE);
                                Log.e("BLENewListActivity", "STATE_ON");
                                break;
                            case BluetoothAdapter.STATE_TURNING_OFF:
                                Log.e("BLENewListActivity", "STATE_TURNING_OFF");
                                break;
                            // Turning off hides both the available and the bonded lists. The
                            // transitional states only log.
                            case BluetoothAdapter.STATE_OFF:
                                // The switch icon is set to off before the lists are hidden.
                                activity.mBleSwitchView.setImageResource(R.drawable.icon_vehsetting_off);
                                activity.mTextCanuse.setVisibility(View.GONE);
                                activity.mUseListview.setVisibility(View.GONE);
                                activity.mTextBond.setVisibility(View.GONE);
                                activity.mBondListview.setVisibility(View.GONE);
                                Log.e("BLENewListActivity", "STATE_OFF");
                                break;
                            // Other values, including the 0 default, leave the page as it is.
                            default:
                                break;
                        }
                        break;
                    // Any other action is received and ignored.
                    default:
                        break;
                }
            }
        }
    }
