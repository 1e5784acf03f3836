/*
 * Listens for screen-on, screen-off and user-present broadcasts. It asks the scan service to check
 * its timeout on screen on and screen off, and only logs user present.
 */
package com.zenvotec.blebluetooth.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class ScreenStateReceiver extends BroadcastReceiver {
    final BLEScanService service;

    ScreenStateReceiver(BLEScanService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // getAction is dereferenced without a check, so an intent with no action throws on the
        // first comparison.
        String action = intent.getAction();
        if (action.equals("android.intent.action.SCREEN_ON"))
        {
            service.checkTimeout();
            Log.e("BLEScanService", "ACTION_SCREEN_ON");
        }
        else if (action.equals("android.intent.action.SCREEN_OFF"))
        {
            Log.e("BLEScanService", "ACTION_SCREEN_OFF");
            service.checkTimeout();
        }
        else if (action.equals("android.intent.action.USER_PRESENT"))
        {
            Log.e("BLEScanService", "ACTION_USER_PRESENT");
        }
    }
}
