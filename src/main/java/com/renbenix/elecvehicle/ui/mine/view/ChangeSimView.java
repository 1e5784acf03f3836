/*
 * SIM change contract: SMS sent, and the change result together with the phone number used.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BaseView;

public interface ChangeSimView extends BaseView {
    void onSmsSent();
    void onSimChanged(BaseAckBean data, String phone);
}
