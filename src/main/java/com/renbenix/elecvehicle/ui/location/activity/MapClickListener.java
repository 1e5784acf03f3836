/*
 * Hides the vehicle marker's info window on any tap on the map. The null check skips the call
 * while vehicleMarker is still null.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

class MapClickListener implements AMap.OnMapClickListener {
    final LocationNewFragment fragment;

    MapClickListener(LocationNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (fragment.vehicleMarker != null) {
            fragment.vehicleMarker.hideInfoWindow();
        }
    }
}
