/*
 * Lets the user scrub a trace replay: dragging the seek bar moves the marker to the matching point
 * and turns it to face along the track.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.widget.SeekBar;

import com.amap.api.maps.model.LatLng;

class TraceReplySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final TraceReplyActivity activity;

    TraceReplySeekBarListener(TraceReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags act, and only when the list holds the index, e.g. with 5 points progress
        // 4 is used and 5 is ignored.
        if (fromUser && this.activity.latLngs.size() >= progress + 1) {
            LatLng current = (LatLng) this.activity.latLngs.get(progress);
            // The marker overlay is created lazily on the first scrub, if replay has not made it
            // already.
            if (this.activity.movingOverlay == null) {
                this.activity.createMovingOverlay();
            }

            // From the second point on, the bearing between this point and the previous one sets
            // rotation to 360 minus the bearing; the first point resets rotation to 0.
            if (progress >= 1) {
                LatLng previous = (LatLng) this.activity.latLngs.get(progress - 1);
                float bearing = this.activity.calcBearing(current, previous);
                this.activity.movingOverlay.setRotate(360.0F - bearing);
            } else {
                this.activity.movingOverlay.setRotate(0.0F);
            }

            this.activity.movingOverlay.setPosition(current);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
