/*
 * Turns a reverse-geocoding result into the violation address sentence shown in
 * BreakRulesDetailActivity. The listener writes straight into the activity's breakRulesAddr view
 * and reads its ruleForm, so both must be set before the search returns. Forward geocoding results
 * are ignored.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

class AddressResolveListener implements GeocodeSearch.OnGeocodeSearchListener {
    final BreakRulesDetailActivity activity;

    AddressResolveListener(BreakRulesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) { }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Any result code other than 1000 shows the no-address text.
        if (i == 1000) {
            String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            // The formatted address only decides the branch; the shown text is built from
            // district, township, street and number.
            if (formatAddress != null && !formatAddress.equals("")) {
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                String finalAddress =
                    regeocodeAddress.getDistrict() + regeocodeAddress.getTownship() + regeocodeAddress.getStreetNumber().getStreet() +
                        regeocodeAddress.getStreetNumber().getNumber();
                // A break type containing 路口 (intersection) reads "在X附近" plus the type; any other
                // type gets 路段 (road section) added after 附近.
                if (activity.ruleForm.getBreakType().contains("路口")) {
                    activity.breakRulesAddr.setText(
                        "在" + finalAddress + "附近" + activity.ruleForm.getBreakType() + "，被系统识别并记录");
                } else {
                    activity.breakRulesAddr.setText("在" + finalAddress + "附近路段" + activity.ruleForm.getBreakType() + "，被系统识别并记录");
                }
            } else {
                activity.breakRulesAddr.setText("未获取到地址信息");
            }
        } else {
            activity.breakRulesAddr.setText("未获取到地址信息");
        }
    }
}
