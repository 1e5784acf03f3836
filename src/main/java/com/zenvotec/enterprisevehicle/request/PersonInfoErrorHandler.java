/*
 * Error consumer that PersonInfoQuery.requestPersonInfo passes to subscribe2, forwarding a failed
 * personal-info request to the caller's onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class PersonInfoErrorHandler implements Consumer<Throwable> {
    final PersonInfoQuery owner;
    final YXProtocolCallback callback;

    PersonInfoErrorHandler(PersonInfoQuery owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // With a null callback the failure is dropped.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
