/*
 * Delivers the decoded month break-rules reply to the caller's onResponse on the main thread. It
 * passes the reply on without checking its result code, and skips the call when no callback
 * exists.
 */
package com.zenvotec.commonvehicle.network;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;
import com.zenvotec.commonvehicle.responsebean.GetBreakRulesAckBean;

import io.reactivex.functions.Consumer;

class MonthBreakRulesResponseConsumer implements Consumer<GetBreakRulesAckBean> {
    final BreakRulesRequest owner;
    final YXProtocolCallback callback;

    MonthBreakRulesResponseConsumer(BreakRulesRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(GetBreakRulesAckBean ack) throws Exception {
        if (callback != null) {
            callback.onResponse(ack);
        }
    }
}
