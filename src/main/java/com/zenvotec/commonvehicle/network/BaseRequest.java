/*
 * Holds the latest subscription of a request singleton so it can be cancelled. It is null until
 * the first fetch.
 */
package com.zenvotec.commonvehicle.network;

import io.reactivex.disposables.Disposable;

public class BaseRequest {
    public Disposable disposable;

    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
