/*
 * Loads a vehicle's trips either all at once with loadTrips or page by page with loadPageTrips.
 * stop cancels both kinds of request. Paged loading hands the caller's list to PageTripCallback,
 * which adds each page to it.
 */
package com.renbenix.elecvehicle.ui.presenter;

import com.renbenix.elecvehicle.ui.tracks.view.TripView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.TripDataBean;
import com.yx.framework.common.BasePresenter;

import java.util.ArrayList;

/**
 * 车辆行程，presenter类
 */
public class TripPresenter extends BasePresenter {
    TripView view;

    public TripPresenter(TripView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopGetTrip();
        YXProtocolAPI.stopGetPageTrip();
    }


    public void loadTrips(String phone, long vid) {
        view.showLoadingDialog("正在请求数据");

        // TripCallback closes the loading dialog on any reply or failure.
        YXProtocolAPI.getTrip(phone, vid, new TripCallback(this));
    }

    /**
     * 分页获取车辆行程
     *
     * @param showErrors 错误是否提示
     */
    public void loadPageTrips(ArrayList<TripDataBean> trips, boolean newestFirst, long vid, boolean showErrors, String startDate,
                              String endDate, int currPage, int pageSize) {
        // Background loads pass showErrors as false, so no dialog is opened and PageTripCallback
        // suppresses error messages. The callback still dismisses the dialog and reports empty
        // trips on errors.
        if (showErrors) {
            view.showLoadingDialog("正在请求数据");
        }
        YXProtocolAPI.getPageTrip(vid, startDate, endDate, currPage, pageSize, new PageTripCallback(this, newestFirst, trips, showErrors));
    }
}
