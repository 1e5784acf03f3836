/*
 * Forwards any error from the complaint submission unchanged to the caller's onFailure on the main
 * thread. It skips the call when no callback was supplied.
 */
package com.zenvotec.commonvehicle.network;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class ComplaintErrorConsumer implements Consumer<Throwable> {
    final ComplaintRequest owner;
    final YXProtocolCallback callback;

    ComplaintErrorConsumer(ComplaintRequest owner, YXProtocolCallback callback) {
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
