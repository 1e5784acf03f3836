package com.renbenix.elecvehicle.ui.bind;

import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BaseView;

/**
 * 绑定/解绑结果界面
 */
public interface BindResultView extends BaseView {

    /**
     * 显示请求结果
     */
    void showBaseResult(BaseAckBean baseAckBean);

    /**
     * 清除状态
     */
    void clearState();

}
