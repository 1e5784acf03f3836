/*
 * Loads a vehicle's drive score report for DriveScoreReportView. loadDriveScore shows a loading
 * dialog and hands the request to the protocol API with a DriveScoreReportCallback. stop cancels
 * that request and onDestroy drops the view.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.ui.mine.view.DriveScoreReportView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class DriveScorePresenter extends BasePresenter{

    DriveScoreReportView view;

    public DriveScorePresenter(DriveScoreReportView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        this.view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopDriveScoreReport();
    }

    public void loadDriveScore(long vid){
        view.showLoadingDialog("");
        YXProtocolAPI.getDriveScoreReport(vid, new DriveScoreReportCallback(this));
    }
}
