/*
 * Success side of getSubscripNotification: a plain RxJava Consumer rather than a ResponseHandler,
 * so the SubscripNotificationBean goes straight to onResponse with no handleBean step in between.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.SubscripNotificationBean;

import io.reactivex.functions.Consumer;

class SubscriptionNotificationCallback implements Consumer<SubscripNotificationBean> {
    final SubscriptionManager owner;
    final YXProtocolCallback callback;

    SubscriptionNotificationCallback(SubscriptionManager owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(SubscripNotificationBean data) throws Exception {
        // A null callback drops the notification.
        if (callback != null) {
            callback.onResponse(data);
        }
    }
}
