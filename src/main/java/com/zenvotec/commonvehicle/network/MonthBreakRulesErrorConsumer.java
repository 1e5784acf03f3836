/*
 * Forwards an error from the month break-rules query unchanged to the caller's onFailure on the
 * main thread. It does nothing when the callback is null.
 */
package com.zenvotec.commonvehicle.network;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class MonthBreakRulesErrorConsumer implements Consumer<Throwable> {
    final BreakRulesRequest owner;
    final YXProtocolCallback callback;

    MonthBreakRulesErrorConsumer(BreakRulesRequest owner, YXProtocolCallback callback) {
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
