/*
 * Requests one page of a vehicle's track history between two dates. It opens a loading dialog that
 * TrackHistoryLoaderCallback closes on every outcome.
 */
package com.renbenix.elecvehicle.ui.presenter;

import com.renbenix.elecvehicle.ui.tracks.view.TrackHistoryView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

/**
 * 实时监控获取车辆轨迹历史，presenter类
 */
public class TrackHistoryLoaderPresenter extends BasePresenter {

    TrackHistoryView view;

    public TrackHistoryLoaderPresenter(TrackHistoryView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        // TrackHistoryPresenter and TrackPresenter call the same stopGetHistroyTrack.
        YXProtocolAPI.stopGetHistroyTrack();
    }

    /**
     * 获取车辆轨迹历史
     *
     * @param vid       车辆ID
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @param currPage  当前页数
     * @param pageSize  页面点数
     */
    public void loadHistoryTracks(long vid, String startDate, String endDate, int currPage, int pageSize) {
        view.showLoadingDialog("正在请求数据");
        // Dates and paging values go to YXProtocolAPI unchanged, so the caller sets their format
        // and the first page number.
        YXProtocolAPI.getHistroyTrack(vid, startDate, endDate, currPage, pageSize, new TrackHistoryLoaderCallback(this));
    }
}
