/*
 * Membership level contract: level list, expiry date, no-level state and reset.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.zenvotec.enterprisevehicle.responsebean.LevelInfosForm;

import java.util.ArrayList;

import com.yx.framework.common.BaseView;

public interface ScoreView extends BaseView {
    void showLevelInfos(ArrayList<LevelInfosForm> levelInfos);
    void showExpiryDate(String expiryDate);
    void showNoLevel();
    void resetView();
}
