/*
 * RxJava error handler for the tracking requests: it closes the loading dialog first, then shows a
 * network error built from the throwable's message.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import io.reactivex.functions.Consumer;

class CarTrackErrorConsumer implements Consumer<Throwable> {
    final CarTrackNewActivity activity;

    CarTrackErrorConsumer(CarTrackNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        this.activity.dismissLoadingDialog();
        this.activity.showNetError(throwable.getMessage());
    }
}
