/*
 * Lets a screen be told when a request ends and receive its acknowledgement bean.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BaseView;

public interface AckResultView extends BaseView{
    void onRequestFinished();
    void showAckResult(BaseAckBean getAckBean);
}
