/*
 * Sends one share-user operation per submit and reports the result through VehicleShareEditView.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.ui.mine.view.VehicleShareEditView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

import app.util.PrefHelper;

/**
 * Adds (0), blocks (1), modifies (3) or unblocks (4) a share user of a vehicle.
 */
public class VehicleSharePresenter extends BasePresenter {
    VehicleShareEditView view;

    public VehicleSharePresenter(VehicleShareEditView view) {
        this.view = view;
    }

    public void submitShare(int operType, long vId, int controlRight, int traceRight, int realLocRight,
                            String name, String mobile, String expireDate) {
        view.showLoadingDialog("正在提交");
        // The user id comes from preferences (0 if missing). The callback is given the same
        // operType, so the view learns which operation succeeded.
        YXProtocolAPI.operShareUser(PrefHelper.getLong("userid", 0L), operType, vId, controlRight, traceRight,
                realLocRight, name, mobile, expireDate, new ShareSubmitCallback(this, operType));
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        // Cancels an outstanding operation so its callback does not fire after stop.
        YXProtocolAPI.stopOperShareUser();
    }
}
