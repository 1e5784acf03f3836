/*
 * Failure handler for LocationRequest's last-position request. accept passes any Throwable
 * unchanged to the GetLastPosAckBean callback's onFailure, and this class starts no retry or token
 * refresh.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;

import io.reactivex.functions.Consumer;

/**
 * Location request failure Consumer
 */

class LastPositionErrorConsumer implements Consumer<Throwable> {
    LastPositionErrorConsumer(LocationRequest service, YXProtocolCallback<GetLastPosAckBean> callbackBackground) {
        this.service = service;
        this.callback = callbackBackground;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback drops the error.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }

    private final LocationRequest service;
    private final YXProtocolCallback<GetLastPosAckBean> callback;
}
