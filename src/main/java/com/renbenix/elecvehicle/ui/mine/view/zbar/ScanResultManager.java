/*
 * Holds the system vibrator for the capture screen: onResult buzzes once per code and release
 * stops it.
 */
package com.renbenix.elecvehicle.ui.mine.view.zbar;

import android.content.Context;
import android.os.Vibrator;

/**
 * Feedback when a code is read: a short vibration, and the delay before the code is looked up.
 */
public class ScanResultManager {
    /**
     * getDelay returns this same value, so the lookup delay always equals the vibration length.
     */
    private static final long VIBRATE_MS = 200L;
    private Vibrator vibrator;

    public ScanResultManager(Context context) {
        // May be null where the device has no vibrator service; every use checks for that.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void onResult() {
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_MS);
        }
    }

    public long getDelay() {
        return VIBRATE_MS;
    }

    /**
     * After release the field is null, so later onResult calls do nothing.
     */
    public void release() {
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }
}
