/*
 * Error consumer for the version check. Its empty accept swallows every error, so a failed check
 * leaves MineView unchanged.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import io.reactivex.functions.Consumer;

class VersionErrorCallback implements Consumer<Throwable> {
    final MinePresenter presenter;

    VersionErrorCallback(MinePresenter minePresenter) {
        this.presenter = minePresenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}
