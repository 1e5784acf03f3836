/*
 * Handles one page of trip data for a TripPresenter. Each returned item is copied into a new
 * TripDataBean with both endpoints converted by CoordinateConverter, then added to a caller-owned
 * list that accumulates across pages. The view then receives the reply together with the whole
 * list. The showErrors flag decides whether errors are shown to the user, and every error path
 * tells the view the trips are empty.
 */
package com.renbenix.elecvehicle.ui.presenter;

import app.crash.Logger;
import app.model.GeoPoint;
import app.util.CoordinateConverter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetPageTripBean;
import com.zenvotec.enterprisevehicle.responsebean.TripDataBean;
import com.zenvotec.enterprisevehicle.responsebean.TripDataItem;

import java.util.ArrayList;
import java.util.List;

class PageTripCallback implements YXProtocolCallback<GetPageTripBean> {

    final TripPresenter presenter;
    /**
     * When true, items are inserted at the front of the list instead of being appended.
     */
    final boolean newestFirst;
    /**
     * This list is supplied by the caller and mutated here; it is the same object later passed to
     * showPageTrips.
     */
    final ArrayList trips;
    /**
     * False for background requests, which suppresses both toasts and network error messages.
     */
    final boolean showErrors;

    PageTripCallback(TripPresenter presenter, boolean newestFirst, ArrayList trips, boolean showErrors) {
        this.presenter = presenter;
        this.newestFirst = newestFirst;
        this.trips = trips;
        this.showErrors = showErrors;
    }

    @Override
    public void onResponse(GetPageTripBean response) {
        // The dialog is dismissed even when showErrors is false and none was opened.
        presenter.view.dismissLoadingDialog();

        if (response == null) {
            return;
        }
        Logger.logVerbose2("getTripProtocol", response.toString());
        if (response.getRc() == 0) {

            List<TripDataItem> dataLst;
            dataLst = response.getDataLst();

            // A missing list is treated as empty, so the view is still called with the trips
            // already held.
            if (null == dataLst) {
                dataLst = new ArrayList<TripDataItem>();
            }

            TripDataItem tempBean;
            for (int i = 0; i < dataLst.size(); i++) {

                TripDataItem bean = dataLst.get(i);
                tempBean = new TripDataBean();

                tempBean.setTripId(bean.getTripId());
                tempBean.setStartTime(bean.getStartTime());
                tempBean.setEndTime(bean.getEndTime());
                tempBean.setMile(bean.getMile());
                tempBean.setDrivingTime(bean.getDrivingTime());
                tempBean.setAvgSpeed(bean.getAvgSpeed());

                GeoPoint geoPoint = CoordinateConverter.convert(bean.getStartLat(), bean.getStartLon());

                tempBean.setStartLon(geoPoint.getLongitude());
                tempBean.setStartLat(geoPoint.getLatitude());

                geoPoint = CoordinateConverter.convert(bean.getEndLat(), bean.getEndLon());
                tempBean.setEndLon(geoPoint.getLongitude());
                tempBean.setEndLat(geoPoint.getLatitude());


                // Inserting at index 0 reverses this page's order and places it ahead of earlier
                // pages: items A then B added to [X] give [B, A, X].
                if (newestFirst) {
                    trips.add(0, tempBean);
                } else {
                    trips.add(tempBean);
                }
            }

            presenter.view.showPageTrips(response, trips);

        } else {
            // 如果不是自动请求则弹出框
            if (showErrors) {
                presenter.view.toast(response.getErrMsg());
            }
            presenter.view.showTripsEmpty();
        }
    }

    @Override
    public void onFailure(Throwable error) {
        Logger.logVerbose2("mGetTripProtocol", error.getMessage());
        presenter.view.dismissLoadingDialog();

        if (showErrors) {
            presenter.view.showNetError(error.getMessage());
        }
        // showTripsEmpty runs whether or not the error message was shown.
        presenter.view.showTripsEmpty();
    }
}
