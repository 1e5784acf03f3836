/*
 * Lets a screen show that a feedback submission succeeded and display a feedback bean.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.zenvotec.enterprisevehicle.responsebean.OnlineFeedbackBean;
import com.yx.framework.common.BaseView;

public interface FeedbackView extends BaseView{
    void showSubmitSuccess();
    void showFeedbackResult(OnlineFeedbackBean onlineFeedbackBean);
}
