package com.renbenix.elecvehicle.ui.mine.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetLevelInfosAckBean;

/**
 * Shows level infos only when rc is 0. resetView is called only on a network failure,
 * never for a non-zero rc.
 */
class LevelInfoCallback implements YXProtocolCallback<GetLevelInfosAckBean> {
    final ScorePresenter presenter;
    LevelInfoCallback(ScorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetLevelInfosAckBean message) {
        if (message.getRc() == 0) {
            presenter.view.showLevelInfos(message.getDataLst());
        }
    }

    @Override
    public void onFailure(Throwable th) {
        presenter.view.showNetError(th.getMessage());
        presenter.view.resetView();
    }
}
