/*
 * Timer callback that, on each fire, refreshes vehicle status and then rechecks enterprise
 * validity on the owning BluetoothService.
 */
package com.renbenix.elecvehicle;

import app.timer.Callback;

class ResultCallback implements Callback {
    final BluetoothService owner;

    ResultCallback(BluetoothService owner) {
        this.owner = owner;
    }

    @Override
    public void onFire(Object data) {
        owner.refreshVehicleStatus();
        owner.checkEnterpriseValidity();


    }
}
