/*
 * Receives movement callbacks from the map's moving-point overlay and hands each reported distance
 * to CarTrackMoveEndTask on the UI thread, where the activity's tracking flag is read by the
 * drawing task.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import com.amap.api.maps.utils.overlay.MovingPointOverlay;

class CarTrackMoveListener implements MovingPointOverlay.MoveListener {
    final CarTrackNewActivity activity;

    CarTrackMoveListener(CarTrackNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void move(double distance) {
        try {
            this.activity.runOnUiThread(new CarTrackMoveEndTask(this, distance));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
