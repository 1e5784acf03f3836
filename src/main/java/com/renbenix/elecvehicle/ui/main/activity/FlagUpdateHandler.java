/*
 * Turns messages into the fragment's bluetoothReady flag: a what of 0 clears it, and any other
 * value, negatives included, sets it.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.os.Handler;
import android.os.Message;

class FlagUpdateHandler extends Handler {
    final MainFragment fragment;

    FlagUpdateHandler(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            fragment.bluetoothReady = false;
        } else {
            fragment.bluetoothReady = true;
        }
    }
}
