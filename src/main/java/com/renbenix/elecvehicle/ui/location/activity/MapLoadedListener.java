/*
 * When the point-picking map finishes loading, redraws the centre marker in ChoosePointMapActivity
 * and then logs the event.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import com.amap.api.maps.AMap;

import app.crash.Logger;

class MapLoadedListener implements AMap.OnMapLoadedListener {
    final ChoosePointMapActivity activity;

    MapLoadedListener(ChoosePointMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        activity.refreshCenterMarker();
        Logger.logError("onMapLoaded", "onMapLoaded");
    }
}
