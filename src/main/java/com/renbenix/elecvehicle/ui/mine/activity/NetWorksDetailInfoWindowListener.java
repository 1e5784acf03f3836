/*
 * Map info-window click handler. It hides the info window of the activity's marker field,
 * whichever marker was clicked.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

class NetWorksDetailInfoWindowListener implements AMap.OnInfoWindowClickListener {
  final NetWorksDetailActivity activity;

  NetWorksDetailInfoWindowListener(NetWorksDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onInfoWindowClick(Marker marker) {
    activity.marker.hideInfoWindow();
  }
}
