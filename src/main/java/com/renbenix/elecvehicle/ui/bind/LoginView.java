package com.renbenix.elecvehicle.ui.bind;

import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;
import com.yx.framework.common.BaseView;

/**
 * 登录界面
 */
public interface LoginView extends BaseView {

    /**
     * 显示登录结果
     */
    void showLoginResult(LoginAckBean loginAckBean);

}
