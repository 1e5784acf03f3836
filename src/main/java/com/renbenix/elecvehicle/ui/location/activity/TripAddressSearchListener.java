package com.renbenix.elecvehicle.ui.location.activity;

import android.util.Log;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * Receives a reverse-geocode result for one end of one trip and writes the built address into
 * TripListActivity. isPageList chooses pageTrips with pageListAdapter or trips with listAdapter.
 * isStart chooses the start or end address, and position indexes the list. The chosen adapter is
 * then notified to redraw. Forward geocode results are ignored.
 */
class TripAddressSearchListener implements GeocodeSearch.OnGeocodeSearchListener {
    final TripListActivity activity;
    final boolean isPageList;
    /**
     * This is a boxed Boolean that is unboxed in onRegeocodeSearched, so it must not be null.
     */
    final Boolean isStart;
    /**
     * This must still be a valid index into the chosen list when the result arrives, or
     * get(position) throws.
     */
    final int position;

    TripAddressSearchListener(TripListActivity activity,
                              boolean isPageList,
                              Boolean isStart,
                              int position) {
        this.activity = activity;
        this.isPageList = isPageList;
        this.isStart = isStart;
        this.position = position;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int error) {
        // Both 1000 and 0 count as success. Any other code leaves the trip unchanged.
        if (error == 1000 || error == 0) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                RegeocodeAddress addr = result.getRegeocodeAddress();
                // Joins district, township, street and number with no separators. For example,
                // district D, township T, street S and number 5 give DTS5. getFormatAddress is
                // only checked for null and is not used.
                String formatAddress = addr.getDistrict() + addr.getTownship() + addr.getStreetNumber().getStreet() + addr.getStreetNumber().getNumber();
                // When at least one area of interest is returned, the first one's name is appended
                // to the end.
                if (addr.getAois().size() > 0) {
                    formatAddress = formatAddress + addr.getAois().get(0).getAoiName();
                }
                // An empty result keeps the trip's existing address and skips the redraw.
                if (formatAddress.isEmpty()) {
                    return;
                }
                if (isPageList) {
                    if (isStart) {
                        Log.e(TripListActivity.TAG, "position = " + position + "起点位置 = " + formatAddress);
                        activity.pageTrips.get(position).setStartAddress(formatAddress);
                    } else {
                        Log.e(TripListActivity.TAG, "position = " + position + "终点位置 = " + formatAddress);
                        activity.pageTrips.get(position).setEndAddress(formatAddress);
                    }
                    activity.pageListAdapter.notifyDataSetChanged();
                } else {
                    if (isStart) {
                        activity.trips.get(position).setStartAddress(formatAddress);
                    } else {
                        activity.trips.get(position).setEndAddress(formatAddress);
                    }
                    activity.listAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }
}
