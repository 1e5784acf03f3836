/*
 * Timer callback run when the delay after a connection ends: it cancels the DelayedAction the bind
 * activity holds, then sends the pairing protocol.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import app.timer.Callback;

class BindResultCallback implements Callback {
    final BindVehicleConnectListener listener;

    BindResultCallback(BindVehicleConnectListener cl) {
        listener = cl;
    }

    @Override
    public void onFire(Object data) {
        listener.activity.loadingDialog.cancel();
        listener.activity.sendPairProtocol();
    }
}
