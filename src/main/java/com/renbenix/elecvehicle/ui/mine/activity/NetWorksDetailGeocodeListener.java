/*
 * Receives reverse-geocoding results from the AMap search services and turns them into the marker
 * title on NetWorksDetailActivity. Only onRegeocodeSearched does any work; forward-geocoding
 * results are ignored.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * Reverse-geocoding callback for the network detail screen. Every outcome sets markerTitle and
 * then shows the marker.
 */
class NetWorksDetailGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener
{
    final NetWorksDetailActivity activity;

    NetWorksDetailGeocodeListener(NetWorksDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int code)
    {
        // 1000 为高德搜索成功码
        if (code == 1000)
        {
            String address = result.getRegeocodeAddress().getFormatAddress();
            // Example: with province P, city C and the address "P C road 5", the title becomes "
            // road 5". The city is removed first, then the province.
            if (address != null && !address.equals(""))
            {
                String city = result.getRegeocodeAddress().getCity();
                String province = result.getRegeocodeAddress().getProvince();
                // The city and province names are stripped so the marker title keeps only the
                // finer part of the address.
                address = address.replace(city, "");
                address = address.replace(province, "");
                this.activity.markerTitle = address;
            } else
            {
                // Here address is null or empty, and that value is stored as the title unchanged.
                this.activity.markerTitle = address;
            }
        } else {
            this.activity.markerTitle = "未获取到地址信息";
        }
        // Runs on every branch, so the marker also appears after a failed search, with the
        // fallback text.
        this.activity.showLocationMarker();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int code) {
    }
}
