/*
 * Requests a page of a vehicle's track history for a HistoryTracksView, with TrackHistoryCallback
 * delivering the result.
 */
package com.renbenix.elecvehicle.ui.presenter;

import com.renbenix.elecvehicle.ui.tracks.view.HistoryTracksView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

/**
 * 实时监控获取车辆轨迹历史，presenter类
 */
public class TrackHistoryPresenter extends BasePresenter {

    HistoryTracksView view;

    public TrackHistoryPresenter(HistoryTracksView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopGetHistroyTrack();
    }

    /**
     * 获取车辆轨迹历史
     *
     * @param vid        车辆ID
     * @param startDate  开始时间
     * @param endDate    结束时间
     * @param indexPage  当前页数
     * @param numberPage 页面点数
     */
    public void loadHistoryTracks(final long vid, final String startDate, final String endDate, final int indexPage, final int numberPage) {
        // No loading dialog is opened here. TrackHistoryCallback still closes one on null replies,
        // error codes and failures, so a caller that wants a dialog opens it itself.
        YXProtocolAPI.getHistroyTrack(vid, startDate, endDate, indexPage, numberPage, new TrackHistoryCallback(this));

    }


}
