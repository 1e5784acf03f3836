/*
 * Reverse-geocoding listener that writes a readable fault location into the activity's faultAddr
 * text view. It writes a no-address message instead when the search fails or returns no formatted
 * address.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

class FaultDetailGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
  final FaultDetailActivity activity;

  FaultDetailGeocodeListener(FaultDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
    // 1000 is the AMap services success code; any other code shows the no-address text.
    if (rCode == 1000) {

      String address = result.getRegeocodeAddress().getFormatAddress();
      if (address == null || address.equals("")) {
        activity.faultAddr.setText("未获取到地址信息");
        return;
      }
      RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
      // The shown text is built from parts rather than the formatted address. For example,
      // district A区, township B街道, street C路, number 5号 and first AOI D园 give "故障地址：A区B街道C路5号D园".
      address = regeocodeAddress.getDistrict()
          + regeocodeAddress.getTownship()
          + regeocodeAddress.getStreetNumber().getStreet()
          + regeocodeAddress.getStreetNumber().getNumber();
      if (regeocodeAddress.getAois().size() > 0) {
        address += regeocodeAddress.getAois().get(0).getAoiName();
      }
      activity.faultAddr.setText("故障地址：" + address);
    } else {
      activity.faultAddr.setText("未获取到地址信息");
    }
  }

  /**
   * Forward geocoding results are not handled.
   */
  @Override public void onGeocodeSearched(GeocodeResult result, int rCode) {

  }
}
