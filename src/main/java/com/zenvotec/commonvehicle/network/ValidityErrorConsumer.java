/*
 * On any failure of the validity check, hands the callback a new Throwable with a fixed message
 * instead of the original, so the original cause is not passed on. The valid flag is left as it
 * was.
 */
package com.zenvotec.commonvehicle.network;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class ValidityErrorConsumer implements Consumer<Throwable> {
    final ValidityRequest owner;
    final YXProtocolCallback callback;

    ValidityErrorConsumer(ValidityRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onFailure(new Throwable("NetworkNotValidity"));
        }
        owner.setRequesting(true);
    }
}
