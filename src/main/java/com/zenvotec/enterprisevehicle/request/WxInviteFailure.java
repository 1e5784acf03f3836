/*
 * Error consumer holding a CreateWxInviteRepository and a callback; accept forwards the Throwable
 * to callback.onFailure, or drops it silently when the callback is null.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class WxInviteFailure implements Consumer<Throwable> {
    final CreateWxInviteRepository request;
    final YXProtocolCallback callback;

    WxInviteFailure(CreateWxInviteRepository request, YXProtocolCallback callback) {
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
