/*
 * Passes any failure of the information detail request unchanged to the caller's onFailure on the
 * main thread. A null callback causes the error to be dropped silently.
 */
package com.zenvotec.commonvehicle.network;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class InformationDetailErrorConsumer implements Consumer<Throwable> {
    final InformationDetailRequest owner;
    final YXProtocolCallback callback;

    InformationDetailErrorConsumer(InformationDetailRequest owner, YXProtocolCallback callback) {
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
