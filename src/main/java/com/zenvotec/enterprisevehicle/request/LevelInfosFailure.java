/*
 * Error consumer for LevelInfoRequest.getLevelInfos; it hands the Throwable to callback.onFailure,
 * or drops it without any notice when no callback was given.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class LevelInfosFailure implements Consumer<Throwable> {
    final LevelInfoRequest request;
    final YXProtocolCallback callback;

    LevelInfosFailure(LevelInfoRequest request, YXProtocolCallback callback) {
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
