/*
 * Success handler for a HistoryTrackRequest that hands the GetHistoryTracksBean from onSuccess to
 * the caller's YXProtocolCallback.onResponse as is.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetHistoryTracksBean;

class HistoryTracksResponseCallback extends ResponseHandler<GetHistoryTracksBean> {

    final HistoryTrackRequest api;
    final YXProtocolCallback callback;

    HistoryTracksResponseCallback(HistoryTrackRequest api, YXProtocolCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(GetHistoryTracksBean response) {
        // No callback means the track data is simply discarded; no error path runs through this
        // class.
        if (callback != null)
        {
            callback.onResponse(response);
        }
    }
}
