/*
 * Watches the point-picking map's camera. While the camera moves it only logs. When the camera
 * stops, it shows a locating message, records the camera target as the chosen point and starts a
 * reverse geocode for that point.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.services.core.LatLonPoint;

import app.crash.Logger;

class MapCameraChangeListener implements AMap.OnCameraChangeListener {
    final ChoosePointMapActivity activity;

    MapCameraChangeListener(ChoosePointMapActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onCameraChange(CameraPosition position) {
        Logger.logError("onCameraChange", "onCameraChange");
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        Logger.logError("onCameraChangeFinish", "onCameraChangeFinish");
        activity.mTextAddr.setText("定位中...");
        // latLonPoint is set before reverseGeocode is called, so the stored point is the same
        // centre whose address is being looked up.
        activity.latLonPoint = new LatLonPoint
                (position.target.latitude, position.target.longitude);
        activity.reverseGeocode(position.target.latitude, position.target.longitude);
    }
}
