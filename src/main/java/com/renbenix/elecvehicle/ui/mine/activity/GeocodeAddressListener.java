/*
 * Reverse-geocoding callback that writes a readable address into one BreakRuleForm and then
 * refreshes the BreakRulesInquiryActivity adapter with its breakRules list. Only
 * onRegeocodeSearched acts; forward geocode results are ignored.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zenvotec.commonvehicle.responsebean.BreakRuleForm;

class GeocodeAddressListener implements GeocodeSearch.OnGeocodeSearchListener {
  final BreakRulesInquiryActivity activity;

  final BreakRuleForm form;

  GeocodeAddressListener(BreakRulesInquiryActivity activity, BreakRuleForm form) {
    this.activity = activity;
    this.form = form;
  }

  @Override
  public void onGeocodeSearched(GeocodeResult result, int rCode) {
  }

  @Override
  public void onRegeocodeSearched(RegeocodeResult result, int i) {
    // Only result code 1000 takes the address path; any other code falls through to the fallback
    // text below.
    if (i == 1000) {
      if (result.getRegeocodeAddress().getFormatAddress() != null && result.getRegeocodeAddress().getFormatAddress().length() != 0) {
        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
        // The non-empty formatted address is only used as a check; the stored text is built from
        // district, township, street and number.
        String address = regeocodeAddress.getDistrict()+regeocodeAddress.getTownship()+regeocodeAddress.getStreetNumber().getStreet()+regeocodeAddress.getStreetNumber().getNumber();
        form.setAddress(address);
        // Each of the three branches pushes the list to the adapter, so the row is redrawn whether
        // the lookup succeeded or not.
        activity.adapter.setRules(activity.breakRules);
        return;
      }
      form.setAddress("未获取到地址信息");
      activity.adapter.setRules(activity.breakRules);
      return;
    }
    form.setAddress("未获取到地址信息");
    activity.adapter.setRules(activity.breakRules);
  }
}
