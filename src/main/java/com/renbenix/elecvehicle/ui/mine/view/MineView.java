/*
 * Profile screen contract: show or update person info, show version data and hide loading.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.renbenix.elecvehicle.bean.VersionBean;
import com.zenvotec.enterprisevehicle.responsebean.GetPersonInfoAckBean;
import com.yx.framework.common.BaseView;

public interface MineView extends BaseView {
    void showPersonInfo(GetPersonInfoAckBean getPersonInfoAckBean);
    void hideLoading();
    void showVersion(VersionBean versionBean);
    void updatePersonInfo(GetPersonInfoAckBean getPersonInfoAckBean);
}
