/*
 * Caches the vehicle's last position for the home screen. On a zero result code with positive
 * coordinates, it converts them and stores them in preferences along with the GPS time that
 * getLastUpdateText reads. It then calls the view's showEmpty.
 */
package com.renbenix.elecvehicle.ui.presenter;

import app.model.GeoPoint;
import app.util.CoordinateConverter;
import app.util.PrefHelper;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;

class VehiclePosCallback implements YXProtocolCallback<GetLastPosAckBean> {

    final HomePresenter presenter;

    VehiclePosCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetLastPosAckBean response) {
        if (response == null) {
            return;
        }

        if (response.getRc() == 0) {
            double lat = response.getLat();
            double lon = response.getLon();
            // Zero or negative coordinates leave both the cache and the view untouched.
            if (lat > 0 && lon > 0) {
                GeoPoint geoPoint = CoordinateConverter.convert(lat, lon);

                // Coordinates are kept as ints in millionths of a degree, truncated toward zero:
                // 31.2345678 becomes 31234567.
                PrefHelper.putInt("vehicle_lat", (int) (geoPoint.getLatitude() * 1e6));
                PrefHelper.putInt("vehicle_lon", (int) (geoPoint.getLongitude() * 1e6));
                PrefHelper.putString("vehicle_last_time", response.getGpsTime());
                presenter.view.showEmpty();
            }
        }

    }

    @Override
    public void onFailure(Throwable error) {

    }
}
