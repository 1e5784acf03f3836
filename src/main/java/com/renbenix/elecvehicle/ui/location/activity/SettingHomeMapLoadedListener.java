/*
 * Once the map reports it has loaded, refreshes the home marker on the activity and then logs the
 * event at error level.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import com.amap.api.maps.AMap;

import app.crash.Logger;

class SettingHomeMapLoadedListener implements AMap.OnMapLoadedListener {
    final SettingHomeActivity activity;

    SettingHomeMapLoadedListener(SettingHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        this.activity.refreshHomeMarker();
        Logger.logError("onMapLoaded", "onMapLoaded");
    }
}
