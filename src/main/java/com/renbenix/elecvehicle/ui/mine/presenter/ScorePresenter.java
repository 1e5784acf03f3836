/*
 * Requests the level table and the user's drive-score report for a ScoreView. LevelInfoCallback
 * and DriveScoreCallback deliver the results.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.ui.mine.view.ScoreView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;
import app.util.PrefHelper;

public class ScorePresenter extends BasePresenter {
    ScoreView view;

    public ScorePresenter(ScoreView view) {
        this.view = view;
    }

    public void loadLevelInfos() {
        YXProtocolAPI.getLevelInfos(new LevelInfoCallback(this));
    }

    @Override
    public void onDestroy() {
        // Both onDestroy and stop cancel only the level-info request, and view is not cleared.
        YXProtocolAPI.stopGetLevelInfos();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopGetLevelInfos();
    }

    public void loadDriveScore() {
        // The user id comes from the userid preference, 0 when unset.
        YXProtocolAPI.getDriveScoreReport(PrefHelper.getLong("userid", 0L), new DriveScoreCallback(this));
    }
}
