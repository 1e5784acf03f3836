/*
 * Handles the last-position reply for a TrackPresenter. It converts valid coordinates in place on
 * the reply, then hands the reply to the view whatever its result code.
 */
package com.renbenix.elecvehicle.ui.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;

import app.model.GeoPoint;
import app.util.CoordinateConverter;

class LastPosCallback implements YXProtocolCallback<GetLastPosAckBean> {

    final TrackPresenter presenter;

    LastPosCallback(TrackPresenter presenter) {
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
            // Only strictly positive latitude and longitude are converted with
            // CoordinateConverter. Zero or negative values, and error replies, reach the view
            // unchanged, so the view has to check the result code itself.
            if (lon > 0 && lat > 0) {
                GeoPoint geoPoint = CoordinateConverter.convert(lat, lon);
                response.setLat(geoPoint.getLatitude());
                response.setLon(geoPoint.getLongitude());
            }
            presenter.view.showLastPos(response);
        } else {
            presenter.view.showLastPos(response);
        }

    }

    @Override
    public void onFailure(Throwable error) {
    }
}
