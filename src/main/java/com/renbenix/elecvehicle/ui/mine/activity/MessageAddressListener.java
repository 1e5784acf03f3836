/*
 * Reverse-geocoding callback for MessageDetailActivity, created once per integer key and writing
 * into the activity's shared addresses map. Forward geocode results are ignored.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * Stores the reverse-geocoded address for one key, then calls drawMarkers, so each answer
 * updates the markers' addresses as it arrives.
 */
class MessageAddressListener implements GeocodeSearch.OnGeocodeSearchListener {
  final MessageDetailActivity activity;

  final int key;

  MessageAddressListener(MessageDetailActivity activity, int key) {
    this.activity = activity;
    this.key = key;
  }

  @Override
  public void onGeocodeSearched(GeocodeResult result, int rCode) {
  }

  @Override
  public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
    if (rCode == 1000) {
      String address = result.getRegeocodeAddress().getFormatAddress();
      // An empty formatted address is stored as the same fallback text as a failed lookup.
      if (address.equals("")) {
        activity.addresses.put(key, "未获取到地址信息");
      } else {
        activity.addresses.put(key, address);
      }
    }else{
      activity.addresses.put(key, "未获取到地址信息");
    }
    // Runs after every answer, success or failure, so the markers are redrawn once for each key
    // that comes back.
    activity.drawMarkers();
  }
}
