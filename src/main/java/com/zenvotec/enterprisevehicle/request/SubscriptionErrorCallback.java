/*
 * Error side of SubscriptionManager.getSubscripNotification: any throwable from the notification
 * stream is delivered, on the main thread, to onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class SubscriptionErrorCallback implements Consumer<Throwable> {
    final SubscriptionManager owner;
    final YXProtocolCallback callback;

    SubscriptionErrorCallback(SubscriptionManager owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback drops the error instead of rethrowing it.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
