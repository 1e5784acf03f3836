/*
 * Error consumer for the history-track stream. It forwards the Throwable to the caller's onFailure
 * on the main thread, or drops it when no callback was given.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class HistoryTrackErrorHandler implements Consumer<Throwable> {

    final HistoryTrackRequest outer;
    final YXProtocolCallback callback;

    HistoryTrackErrorHandler(HistoryTrackRequest historyTrackRequest, YXProtocolCallback callback){
        outer = historyTrackRequest;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback!=null){
            callback.onFailure(throwable);
        }
    }
}
