/*
 * Shows the brand version requested by loadVersion when the result code is 0. Null replies and
 * other codes are ignored, and failures go to ThrowableIgnoreConsumer.
 */
package com.renbenix.elecvehicle.ui.main.presenter;

import com.renbenix.elecvehicle.bean.VersionBean;

import io.reactivex.functions.Consumer;

class VersionCallback implements Consumer<VersionBean> {
    final MainPresenter presenter;

    VersionCallback(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public void accept(VersionBean versionBean) throws Exception {
        if (null == versionBean) return;
        if (versionBean.getRc() == 0) {
            presenter.view.showVersion(versionBean);
        }

    }
}
