/*
 * Runs on the UI thread after each marker move report; a reported value of exactly zero clears
 * overlayStarted, which turns CarTrackDrawTask into a no-op.
 */
package com.renbenix.elecvehicle.ui.location.activity;

class CarTrackMoveEndTask implements Runnable {
    final double progress;
    final CarTrackMoveListener owner;

    CarTrackMoveEndTask(CarTrackMoveListener owner, double progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (progress == 0.0D) {
            this.owner.activity.overlayStarted = false;
        }

    }
}
