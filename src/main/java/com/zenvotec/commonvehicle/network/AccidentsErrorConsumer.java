/*
 * Forwards any error from the accidents request stream to the caller's onFailure unchanged. It
 * does nothing when no callback was given, and runs on the main thread because the stream is
 * observed there.
 */
package com.zenvotec.commonvehicle.network;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class AccidentsErrorConsumer implements Consumer<Throwable> {
    final AccidentsRequest owner;
    final YXProtocolCallback callback;

    AccidentsErrorConsumer(AccidentsRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
