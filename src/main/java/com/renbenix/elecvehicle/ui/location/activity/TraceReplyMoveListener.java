/*
 * Receives movement callbacks from the replay marker overlay and posts each reported distance to
 * TraceReplyProgressTask on the UI thread; posting failures are only printed.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import com.amap.api.maps.utils.overlay.MovingPointOverlay;

class TraceReplyMoveListener implements MovingPointOverlay.MoveListener {
    final TraceReplyActivity activity;

    TraceReplyMoveListener(TraceReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void move(double distance) {
        try {
            this.activity.runOnUiThread(new TraceReplyProgressTask(this, distance));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
