/*
 * Fetches the detail of one fault by id for FaultDetailView via FaultDetailCallback, which reads
 * the view through this presenter. stop cancels the request and onDestroy drops the view.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.ui.mine.view.FaultDetailView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class FaultDetailPresenter extends BasePresenter {

    FaultDetailView view;

    public FaultDetailPresenter(FaultDetailView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        this.view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopGetFaultDetail();
    }

    public void loadFaultDetail(String faultId) {
        YXProtocolAPI.getFaultDetail(faultId, new FaultDetailCallback(this));
    }
}
