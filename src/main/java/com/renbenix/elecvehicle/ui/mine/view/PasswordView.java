/*
 * Password change contract that returns the raw acknowledgement.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BaseView;

public interface PasswordView extends BaseView {
    void onPasswordChanged(BaseAckBean baseAckBean);
}
