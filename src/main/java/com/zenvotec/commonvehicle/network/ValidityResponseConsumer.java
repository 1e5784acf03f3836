/*
 * Records whether the validity reply succeeded before telling the caller, so isValid already
 * reflects this reply inside onResponse. rc 0 sets valid to true, and any other code, for example
 * 1, sets it to false. The requesting flag is cleared last, after the callback returns.
 */
package com.zenvotec.commonvehicle.network;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;
import com.zenvotec.commonvehicle.responsebean.BaseAckBean;

import io.reactivex.functions.Consumer;

class ValidityResponseConsumer implements Consumer<BaseAckBean> {
    final ValidityRequest owner;
    final YXProtocolCallback callback;

    ValidityResponseConsumer(ValidityRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(BaseAckBean ack) throws Exception {
        if (ack.rc == 0) {
            owner.setValid(true);
        } else {
            owner.setValid(false);
        }
        if (callback != null) {
            callback.onResponse(ack);
        }
        owner.setRequesting(false);
    }
}
