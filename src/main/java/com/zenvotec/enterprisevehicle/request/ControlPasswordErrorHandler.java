/*
 * Error consumer that ControllerPasswordSetter passes to subscribe2, so a failed control-password
 * request reaches the caller's onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class ControlPasswordErrorHandler implements Consumer<Throwable> {
    final ControllerPasswordSetter owner;
    final YXProtocolCallback callback;

    ControlPasswordErrorHandler(ControllerPasswordSetter owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // With no callback the throwable is swallowed rather than rethrown.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
