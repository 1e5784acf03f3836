/*
 * Base of the request singletons. It subscribes an API observable on the I/O scheduler, delivers
 * its result or error on the Android main thread, and keeps the subscription so it can be
 * cancelled.
 */
package com.zenvotec.enterprisevehicle.request;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BaseRequest {

    public Disposable disposable;

    protected Disposable subscribe2(Observable<?> observable, ResponseHandler handler, Consumer<? super Throwable> onError) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handler, onError);
    }

    /**
     * Does nothing before the first request, because disposable starts out null.
     */
    public void dispose(){
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
