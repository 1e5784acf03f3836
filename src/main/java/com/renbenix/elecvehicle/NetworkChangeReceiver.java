/*
 * Forwards each received connectivity broadcast to one listener as a flag that says whether
 * ApnManager reports the network connected.
 */
package com.renbenix.elecvehicle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.crash.Logger;
import app.util.ApnManager;

public class NetworkChangeReceiver extends BroadcastReceiver {


    private NetworkStateListener listener;

    public interface NetworkStateListener {
        void onNetworkChanged(boolean normalNet);
    }

    public void setListener(NetworkStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Boolean netWorkEnabled = ApnManager.isNetworkConnected(context);
        Logger.logError("NetworkChangeReceiver", "netWorkEnabled is " + netWorkEnabled);
        // setListener must be called before the receiver gets a broadcast, because listener is
        // used here without a null check.
        listener.onNetworkChanged(netWorkEnabled);
    }
}
