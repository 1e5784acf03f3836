/*
 * Hands the decoded information detail reply to the caller's onResponse on the main thread. When
 * no callback was given the reply is discarded, and its contents are never examined here.
 */
package com.zenvotec.commonvehicle.network;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;
import com.zenvotec.commonvehicle.responsebean.DnInformationDetailAck;

import io.reactivex.functions.Consumer;

class InformationDetailResponseConsumer implements Consumer<DnInformationDetailAck> {
    final InformationDetailRequest owner;
    final YXProtocolCallback callback;

    InformationDetailResponseConsumer(InformationDetailRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(DnInformationDetailAck ack) throws Exception {
        if (callback != null) {
            callback.onResponse(ack);
        }
    }
}
