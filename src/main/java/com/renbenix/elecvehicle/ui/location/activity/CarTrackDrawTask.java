/*
 * Per-tick drawing step for live tracking. While the moving marker runs, it recentres the camera
 * on each newly reached track point. It also extends the route with a blue segment from the last
 * drawn point to the marker's current position. It reads and writes state held by the activity
 * (overlayStarted, originPoint, routeLine) and the renderer's frameCount.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.graphics.Color;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;

import app.crash.Logger;
import app.util.DeviceUtils;

class CarTrackDrawTask implements Runnable {
    final CarTrackNewActivity.TrackRenderer task;

    CarTrackDrawTask(CarTrackNewActivity.TrackRenderer task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.activity.overlayStarted) {
            // frameCount remembers the highest overlay index already handled, so the camera moves
            // once per new index; the size check guards the lookup, e.g. index 7 with 7 points
            // skips the move.
            if (task.activity.movingOverlay.getIndex() > task.frameCount) {
                Logger.logVerbose2("track", "index is " + task.activity.movingOverlay.getIndex() + " passedPointIndex = " + task.frameCount);
                task.frameCount = task.activity.movingOverlay.getIndex();
                // The current zoom is reused so recentring never changes the user's zoom level.
                float zoom = task.map.getCameraPosition().zoom;
                if (task.points.size() > task.frameCount) {
                    task.map.moveCamera(CameraUpdateFactory.newLatLngZoom(task.points.get(task.frameCount), zoom));
                }
            }

            LatLng position = task.activity.movingOverlay.getPosition();
            if (task.activity.originPoint != null) {
                LatLng origin = task.activity.originPoint;
                // Skip drawing while the marker has not moved noticeably
                if (Math.abs(origin.latitude - position.latitude) < 2.0E-6D && Math.abs(origin.longitude - position.longitude) < 2.0E-6D) {
                    return;
                }

                ArrayList<LatLng> segment = new ArrayList<>();
                segment.add(task.activity.originPoint);
                segment.add(position);
                task.activity.routeLine = task.map.addPolyline((new PolylineOptions()).addAll(segment).color(Color.rgb(9, 129, 240)).width(DeviceUtils.dpToPx(4.0F)));
            }

            // Reached on the first tick or when the marker moved at least 2.0E-6 degrees on one
            // axis; smaller moves return early and keep the old origin, so tiny steps add up until
            // a segment is drawn.
            task.activity.originPoint = position;
        }

    }
}
