/*
 * Fills in the address of one service network row from an AMap reverse geocoding result. Each
 * listener holds a list and a position, so one search updates exactly one entry; after writing the
 * address it pushes the activity's serviceNetworks to the adapter so the list redraws.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zenvotec.enterprisevehicle.responsebean.ServiceNetworksForm;

import java.util.ArrayList;

    class ReverseGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {

        final ServiceNetworkActivity activity;
        final ArrayList addressList;
        final int index;

        ReverseGeocodeListener(ServiceNetworkActivity serviceNetworkActivity, ArrayList list, int position) {
            activity = serviceNetworkActivity;
            addressList = list;
            index = position;
        }

        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int resultCode) {
            // Only code 1000 counts as success. Every path whose index is still in the list sets
            // an address and refreshes the adapter, so the row never keeps a blank address.
            if (index < 0 || index >= addressList.size()) {
                return;
            }
            if (resultCode == 1000) {
                final String addr = result.getRegeocodeAddress().getFormatAddress();
                if (addr != null && !addr.equals("")) {
                    final String city = result.getRegeocodeAddress().getCity();
                    final String province = result.getRegeocodeAddress().getProvince();
                    // City and province are stripped from the formatted address, e.g. province +
                    // city + "Road 12" becomes "Road 12", so the row shows only the local part.
                    final String address = addr.replace(city, "").replace(province, "");
                    ((ServiceNetworksForm) addressList.get(index)).setAddress(address);
                    activity.adapter.setNetworks(activity.serviceNetworks);
                } else {
                    ((ServiceNetworksForm) addressList.get(index)).setAddress("未获取到地址信息");
                    activity.adapter.setNetworks(activity.serviceNetworks);
                }
            } else {
                ((ServiceNetworksForm) addressList.get(index)).setAddress("未获取到地址信息");
                activity.adapter.setNetworks(activity.serviceNetworks);
            }
        }

        /**
         * Only reverse lookups are used, so the forward geocode callback does nothing.
         */
        @Override
        public void onGeocodeSearched(GeocodeResult result, int resultCode) {

        }
    }
