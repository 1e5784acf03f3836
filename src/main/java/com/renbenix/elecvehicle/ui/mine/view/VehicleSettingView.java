/*
 * Guard setting contract: loaded config, default sensor display and save success.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.yx.framework.common.BaseView;
import com.zenvotec.enterprisevehicle.responsebean.GetVehGuardConfigBean;

public interface VehicleSettingView extends BaseView {

    void onGuardConfigLoaded(GetVehGuardConfigBean bean);

    void showDefaultGuardSensor();

    void onSetSuccess();
}
