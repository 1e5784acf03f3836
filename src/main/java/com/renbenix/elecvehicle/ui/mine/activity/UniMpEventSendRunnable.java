/*
 * Runnable that sends the stored JSON params to the mini-program as a "gy" event, so the send can
 * be posted to a thread or handler.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import io.dcloud.feature.sdk.DCUniMPSDK;

import org.json.JSONObject;

class UniMpEventSendRunnable implements Runnable {
    final MyFragement fragment;
    final JSONObject params;

    UniMpEventSendRunnable(MyFragement fragment, JSONObject params) {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            // Failures are printed and swallowed, so a failed send leaves the caller unaffected.
            DCUniMPSDK.getInstance().sendUniMPEvent("gy", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
