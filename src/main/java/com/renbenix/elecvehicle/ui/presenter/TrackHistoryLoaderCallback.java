/*
 * Handles history-track replies for a TrackHistoryLoaderPresenter. The loading dialog is closed
 * first on every reply. A zero code then passes the whole reply to showTrackHistory, and any other
 * code toasts the server message. Failures close the dialog and show the network error.
 */
package com.renbenix.elecvehicle.ui.presenter;

import app.crash.Logger;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetHistoryTracksBean;

class TrackHistoryLoaderCallback implements YXProtocolCallback<GetHistoryTracksBean> {

    final TrackHistoryLoaderPresenter presenter;

    TrackHistoryLoaderCallback(TrackHistoryLoaderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetHistoryTracksBean response) {
        presenter.view.dismissLoadingDialog();
        // A null reply ends silently once the dialog is closed.
        if (response == null) {
            return;
        }

        Logger.logVerbose2("getHistoryTrackProtocol", response.toString());

        if (response.getRc() == 0) {
            presenter.view.showTrackHistory(response);
        } else {
            presenter.view.toast(response.getErrMsg());
        }
    }

    @Override
    public void onFailure(Throwable error) {
        presenter.view.dismissLoadingDialog();
        presenter.view.showNetError(error.getMessage());
    }
}
