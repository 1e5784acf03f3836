/*
 * Error consumer for the version request; it discards every throwable, so a failed check changes
 * nothing on screen.
 */
package com.renbenix.elecvehicle.ui.main.presenter;

import io.reactivex.functions.Consumer;

class ThrowableIgnoreConsumer implements Consumer<Throwable> {

    final MainPresenter presenter;

    ThrowableIgnoreConsumer(MainPresenter versionPresenter) {
        this.presenter = versionPresenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {

    }
}
