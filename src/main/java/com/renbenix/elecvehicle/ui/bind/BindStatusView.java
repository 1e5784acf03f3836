package com.renbenix.elecvehicle.ui.bind;

import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BaseView;

/**
 * 绑定状态
 */

public interface BindStatusView extends BaseView {

    //显示绑定结果
    void showResult(BaseAckBean baseAckBean);

    //显示等待对话框
    void displayWaiting();

    //隐藏等待框
    void dismissWaiting();

}
