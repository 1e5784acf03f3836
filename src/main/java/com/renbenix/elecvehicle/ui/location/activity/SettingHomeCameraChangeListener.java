/*
 * Tracks the map camera while the user places a home point: each finished move stores the centre
 * as the activity's coordinates and redraws the radius circle there.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

import app.crash.Logger;

class SettingHomeCameraChangeListener implements AMap.OnCameraChangeListener {
    final SettingHomeActivity activity;

    SettingHomeCameraChangeListener(SettingHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        Logger.logError("onCameraChange", "onCameraChange");
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        Logger.logError("onCameraChangeFinish", "onCameraChangeFinish");
        this.activity.longitude = position.target.longitude;
        this.activity.latitude = position.target.latitude;
        // The flag is checked before it is set, so the first finished move after it is false skips
        // reverse geocoding; every later move geocodes the new centre.
        if (this.activity.isPickingLocation) {
            this.activity.reverseGeocode(position.target.latitude, position.target.longitude);
        }

        this.activity.isPickingLocation = true;
        this.activity.drawRadiusCircle(new LatLng(this.activity.latitude, this.activity.longitude));
    }
}
