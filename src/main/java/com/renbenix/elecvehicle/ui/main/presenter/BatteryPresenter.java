/*
 * Presenter for the battery view. It sends detail and mileage requests through YXProtocolAPI, and
 * each request is answered by a callback that reads this presenter's view field.
 */
package com.renbenix.elecvehicle.ui.main.presenter;

import com.renbenix.elecvehicle.ui.vehicle.BattDetailView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class BatteryPresenter extends BasePresenter {

    /**
     * Package-private so that BattDetailCallback and BattMileCallback can reach it; onDestroy sets
     * it to null.
     */
    BattDetailView view;

    public BatteryPresenter(BattDetailView view) {
        this.view = view;
    }

    public void loadBattMile(long beginTs) {
        YXProtocolAPI.getBattMile(beginTs, new BattMileCallback(this));
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        // Calls the API's stop methods for both kinds of request this presenter starts.
        YXProtocolAPI.stopGetBattDetail();
        YXProtocolAPI.stopGetBattMile();
    }

    public void loadBattDetail(long genId) {
        // Opened before the request; BattDetailCallback dismisses it on both response and failure.
        view.showLoadingDialog("");
        YXProtocolAPI.getBattDetail( genId,new BattDetailCallback(this));
    }
}
