/*
 * Requests riding statistics for one vehicle and period through YXProtocolAPI. It shows a loading
 * dialog that RidingStatsCallback closes on any reply or failure.
 */
package com.renbenix.elecvehicle.ui.presenter;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.ui.tracks.view.RidingStatisticsView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

/**
 * 车辆行驶统计，presenter类
 */
public class RidingStatsPresenter extends BasePresenter {

    RidingStatisticsView view;

    public RidingStatsPresenter(RidingStatisticsView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopGetRidingStatistics();
    }


    public void loadRidingStatistics(long vid, byte statsType, int statsDate){
        view.showLoadingDialog("正在提交");
        // statsType and statsDate pass through unchanged, and the user id defaults to 0 when none
        // is stored.
        YXProtocolAPI.getRidingStatistics(vid, PrefHelper.getLong("userid",
                0),statsType , statsDate, new RidingStatsCallback(this));
    }

}
