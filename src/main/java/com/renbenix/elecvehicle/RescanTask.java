/*
 * Runnable posted by BluetoothConnectListener after a failed connect; it cancels the service's
 * periodic timer if one exists and restarts device scanning.
 */
package com.renbenix.elecvehicle;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;

class RescanTask implements Runnable {

    final BluetoothConnectListener listener;

    RescanTask(BluetoothConnectListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        if(listener.conditionTimer.periodicTimer != null)
            listener.conditionTimer.periodicTimer.cancel();
        YXBluetoothManager.startScanDevice();
    }
}
