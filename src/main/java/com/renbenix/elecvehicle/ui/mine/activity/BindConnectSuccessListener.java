/*
 * On a successful Bluetooth connection, reaches the binding activity through the stored
 * BluetoothConnectListener, cancels its spareTimer, and moves on to requestPairProtocol.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import app.timer.Callback;

    class BindConnectSuccessListener implements Callback {

        final BluetoothConnectListener owner;

        BindConnectSuccessListener(BluetoothConnectListener connectListener) {
            owner = connectListener;
        }

        @Override
        public void onFire(Object o) {
            owner.activity.spareTimer.cancel();
            owner.activity.requestPairProtocol();
        }
    }
