/*
 * Hands the decoded accidents reply to the caller's onResponse on the main thread, or does nothing
 * when the callback is null. The reply's contents, such as its result code, are not checked before
 * it is passed on.
 */
package com.zenvotec.commonvehicle.network;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;
import com.zenvotec.commonvehicle.responsebean.GetAccidentsAckBean;

import io.reactivex.functions.Consumer;

class AccidentsResponseConsumer implements Consumer<GetAccidentsAckBean> {
    final AccidentsRequest owner;
    final YXProtocolCallback callback;

    AccidentsResponseConsumer(AccidentsRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(GetAccidentsAckBean ack) throws Exception {
        if (callback != null) {
            callback.onResponse(ack);
        }
    }
}
