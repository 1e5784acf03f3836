/*
 * Receives the history-track reply for a TrackPresenter. When the result code is zero and the item
 * list is present, it passes that list to the presenter's view to draw. A null reply or any other
 * code does nothing after logging, and a failure is only logged.
 */
package com.renbenix.elecvehicle.ui.presenter;

import app.crash.Logger;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetHistoryTracksBean;

class HistoryTracksCallback implements YXProtocolCallback<GetHistoryTracksBean> {

    final TrackPresenter presenter;

    HistoryTracksCallback(TrackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetHistoryTracksBean response) {
        if (response == null) {
            return;
        }

        Logger.logVerbose2("getHistoryTrackProtocol", response.toString());

        if (response.getRc() == 0) {
            if (response.getItemList() != null) {
                presenter.view.showPoints(response.getItemList());
            }
        }
    }

    @Override
    public void onFailure(Throwable error) {
        Logger.logVerbose2("getVehCondition", error.getMessage());
    }
}
