/*
 * Error path for sendControlCommand: shows the throwable's message as a network error and clears
 * the loading state, unless the view has already been released.
 */
package com.renbenix.elecvehicle.ui.main.presenter;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {
    final MainPresenter presenter;

    ErrorConsumer(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (presenter.view == null) {
            return;
        }
        presenter.view.showNetError(throwable.getMessage());
        presenter.view.showSuccess();
        presenter.view.dismissLoadingDialog();
    }
}
