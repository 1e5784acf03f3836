/*
 * Receives the parsed version info from MinePresenter.checkVersion as an RxJava consumer, and
 * shows it through MineView only when rc is 0.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.bean.VersionBean;

import io.reactivex.functions.Consumer;

class VersionCallback implements Consumer<VersionBean> {
    final MinePresenter presenter;

    VersionCallback(MinePresenter minePresenter) {
        this.presenter = minePresenter;
    }

    @Override
    public void accept(VersionBean versionBean) throws Exception {
        // A null bean or a non-zero rc is ignored.
        if (versionBean != null) {
            if (versionBean.getRc() == 0) {
                this.presenter.view.showVersion(versionBean);
                return;
            }
            return;
        }
    }
}
