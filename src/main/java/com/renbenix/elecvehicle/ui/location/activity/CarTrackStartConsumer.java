/*
 * Handles the server reply to a start-tracking request: it always closes the loading dialog,
 * treats a null reply as a network error, and on rc 0 starts polling.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import com.yx.framework.common.BaseBean;

import io.reactivex.functions.Consumer;

class CarTrackStartConsumer implements Consumer<BaseBean> {
    final CarTrackNewActivity activity;

    CarTrackStartConsumer(CarTrackNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(BaseBean bean) throws Exception {
        this.activity.dismissLoadingDialog();
        if (bean == null) {
            this.activity.showNetError("");
        } else if (bean.getRc() == 0) {
            this.activity.toast("实时追踪开启成功");
            // The refresh timer starts first, one position load runs at once instead of after a
            // full period, then the timeout timer bounds the session.
            this.activity.startRefreshTimer();
            this.activity.presenter.loadLastPos(this.activity.vehicleId);
            this.activity.startTimeoutTimer();
        } else {
            // An empty error message is replaced with a generic server text, so a failing rc never
            // shows a blank toast.
            if (bean.getErrMsg().length() == 0) {
                bean.setErrMsg("服务器开小差了，请稍后再试");
            }

            this.activity.toast(bean.errMsg);
        }
    }
}
