/*
 * Handles the full trip reply for a TripPresenter, starting by closing the dialog. A zero result
 * code first passes the raw reply to showTrip. It then copies every item into a new TripDataBean
 * with start and end points converted by CoordinateConverter, and passes that fresh list to
 * showTripData. Other codes toast the server message, and failures show the network error.
 */
package com.renbenix.elecvehicle.ui.presenter;

import app.crash.Logger;
import app.model.GeoPoint;
import app.util.CoordinateConverter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetTripBean;
import com.zenvotec.enterprisevehicle.responsebean.TripDataBean;
import com.zenvotec.enterprisevehicle.responsebean.TripDataItem;

import java.util.ArrayList;

class TripCallback implements YXProtocolCallback<GetTripBean> {

    final TripPresenter presenter;

    TripCallback(TripPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetTripBean response) {
        presenter.view.dismissLoadingDialog();

        if (response == null) {
            return;
        }

        Logger.logVerbose2("getTripProtocol", response.toString());

        if (response.getRc() == 0) {
            presenter.view.showTrip(response);

            ArrayList<TripDataItem> dataLsts = response.getDataLsts();
            // A new list is built on each reply, so nothing accumulates across calls, unlike the
            // caller-owned list in PageTripCallback.
            ArrayList<TripDataBean> data = new ArrayList<>();

            for (TripDataItem item : dataLsts) {
                TripDataBean bean = new TripDataBean();
                bean.setTripId(item.getTripId());
                bean.setMile(item.getMile());
                bean.setDrivingTime(item.getDrivingTime());
                bean.setAvgSpeed(item.getAvgSpeed());
                bean.setStartTime(item.getStartTime());
                bean.setEndTime(item.getEndTime());

                // Conversion runs for every item, without the positive-coordinate check used for
                // last positions.
                GeoPoint geoPoint = CoordinateConverter.convert(item.getStartLat(), item.getStartLon());

                bean.setStartLon(geoPoint.getLongitude());
                bean.setStartLat(geoPoint.getLatitude());

                geoPoint = CoordinateConverter.convert(item.getEndLat(), item.getEndLon());

                bean.setEndLat(geoPoint.getLatitude());
                bean.setEndLon(geoPoint.getLongitude());

                data.add(bean);
            }

            presenter.view.showTripData(data);

        } else {
            presenter.view.toast(response.getErrMsg());
        }
    }

    @Override
    public void onFailure(Throwable error) {
        Logger.logVerbose2("mGetTripProtocol", error.getMessage());
        presenter.view.dismissLoadingDialog();
        presenter.view.showNetError(error.getMessage());
    }
}
