/*
 * View contract for trip screens, covering paged trip replies, a single trip reply, a list of trip
 * data and the empty case.
 */
package com.renbenix.elecvehicle.ui.tracks.view;

import com.zenvotec.enterprisevehicle.responsebean.GetPageTripBean;
import com.zenvotec.enterprisevehicle.responsebean.GetTripBean;
import com.zenvotec.enterprisevehicle.responsebean.TripDataBean;
import com.yx.framework.common.BaseView;

import java.util.ArrayList;

public interface TripView extends BaseView {
    /**
     * Receives the paged reply bean together with a list of TripDataBean.
     */
    void showPageTrips(GetPageTripBean bean, ArrayList<TripDataBean> TrackHistories);
    void showTrip(GetTripBean bean);
    void showTripData(ArrayList<TripDataBean> dateTrips);
    /**
     * Takes no data and signals that there are no trips to show.
     */
    void showTripsEmpty();
}
