/*
 * Passes the server's plain acknowledgement for a complaint to the caller's onResponse on the main
 * thread. Nothing happens when the callback is null, and no field of the acknowledgement is
 * inspected first.
 */
package com.zenvotec.commonvehicle.network;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;
import com.zenvotec.commonvehicle.responsebean.BaseAckBean;

import io.reactivex.functions.Consumer;

class ComplaintResponseConsumer implements Consumer<BaseAckBean> {
    final ComplaintRequest owner;
    final YXProtocolCallback callback;

    ComplaintResponseConsumer(ComplaintRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(BaseAckBean ack) throws Exception {
        if (callback != null) {
            callback.onResponse(ack);
        }
    }
}
