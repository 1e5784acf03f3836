/*
 * Error consumer for SimCheckRequest.checkSim; it passes the Throwable to callback.onFailure, and
 * when the callback is null the error is dropped without notice.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class SimCheckFailure implements Consumer<Throwable> {
    final SimCheckRequest request;
    final YXProtocolCallback callback;

    SimCheckFailure(SimCheckRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (null != callback) {
            callback.onFailure(throwable);
        }
    }
}
