/*
 * Handles history-track replies for a TrackHistoryPresenter. On success it passes the whole reply
 * to showHistoryTracks and leaves the loading dialog to the view. It closes the dialog only on a
 * null reply, an error code or a failure.
 */
package com.renbenix.elecvehicle.ui.presenter;

import app.crash.Logger;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetHistoryTracksBean;

class TrackHistoryCallback implements YXProtocolCallback<GetHistoryTracksBean> {

    final TrackHistoryPresenter presenter;

    TrackHistoryCallback(TrackHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetHistoryTracksBean response) {
        if (response == null) {
            presenter.view.dismissLoadingDialog();
            return;
        }

        Logger.logVerbose2("getHistoryTrackProtocol", response.toString());

        if (response.getRc() == 0) {
            presenter.view.showHistoryTracks(response);
        } else {
            presenter.view.dismissLoadingDialog();
            // For an error code, the server's message is toasted after the dialog closes.
            presenter.view.toast(response.getErrMsg());
        }
    }

    @Override
    public void onFailure(Throwable error) {
        presenter.view.dismissLoadingDialog();
        presenter.view.showNetError(error.getMessage());
        Logger.logVerbose2("getHistoryTrack", error.getMessage());
    }
}
