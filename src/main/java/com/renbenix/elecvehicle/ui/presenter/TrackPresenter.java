/*
 * Serves the live monitoring screen with two loads that report to the same LastPosView.
 * loadLastPos fetches a vehicle's last position through LastPosCallback. loadHistoryTracks fetches
 * a page of its track through HistoryTracksCallback. stop cancels both kinds of request, and
 * neither load opens a loading dialog.
 */
package com.renbenix.elecvehicle.ui.presenter;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.ui.tracks.view.LastPosView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

/**
 * 实时监控获取车辆位置及车辆历史轨迹，presenter类
 */
public class TrackPresenter extends BasePresenter {

    /**
     * 最后定位点界面实现类
     */
    LastPosView view;


    private int requestCount;

    public TrackPresenter(LastPosView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopGetLastPos();
        YXProtocolAPI.stopGetHistroyTrack();
    }


    /**
     * 获取最后位置信息
     *
     * @param vid 车辆ID
     */
    public void loadLastPos(long vid) {
        // The user id defaults to 0 when none is stored.
        YXProtocolAPI.getLastPos(vid, PrefHelper.getLong("userid", 0), new LastPosCallback(this));
    }


    /**
     * 获取车辆轨迹
     *
     * @param vid       车辆ID
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @param currPage  当前页数
     * @param pageSize  页面点数
     */
    public void loadHistoryTracks(long vid, String startDate, String endDate,
                                  int currPage, int pageSize) {
        // Only a successful reply with a non-null item list reaches the view; failures are just
        // logged.
        YXProtocolAPI.getHistroyTrack(vid, startDate, endDate, currPage, pageSize, new HistoryTracksCallback(this));
    }
}
