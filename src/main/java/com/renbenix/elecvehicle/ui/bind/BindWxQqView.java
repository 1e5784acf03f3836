package com.renbenix.elecvehicle.ui.bind;

import com.zenvotec.enterprisevehicle.responsebean.IsBindWxQQAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;
import com.yx.framework.common.BaseView;

/**
 * 微信QQ绑定
 */

public interface BindWxQqView extends BaseView {



    //显示微信绑定结果
    void showLoginResult(LoginAckBean loginAckBean);

    //显示微信QQ绑定状态
    void showBindStatus(IsBindWxQQAckBean isBindWxQQAckBean);

    //车辆列表请求结束（成功或失败）后完成登录
    void finishLogin();

}
