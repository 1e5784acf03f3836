/*
 * Timer callback that sends the unlock command and requests a new RSSI reading only when the user
 * is logged in, Bluetooth is connected and signalStableCount has reached 3.
 */
package com.renbenix.elecvehicle;

import app.timer.Callback;
import app.util.PrefHelper;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;

class RssiCheckTask implements Callback {

    final BluetoothService conditionTimer;

    RssiCheckTask(BluetoothService conditionTimer)
    {
        this.conditionTimer = conditionTimer;
    }

    @Override
    public void onFire(Object obj)
    {
        if(!PrefHelper.getBoolean("user_login") || !YXBluetoothManager.getBluetoothConnectStatus() || conditionTimer.signalStableCount < 3)
            return;
        conditionTimer.sendUnlockCommand();
        YXBluetoothManager.readRemoteRssi();
    }

}
