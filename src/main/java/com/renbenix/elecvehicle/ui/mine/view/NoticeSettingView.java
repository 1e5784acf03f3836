/*
 * Notification subscription contract: query result and submit acknowledgement.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.responsebean.SubscripNotificationBean;
import com.yx.framework.common.BaseView;

public interface NoticeSettingView extends BaseView {
    void onQuerySubscripSuccess(SubscripNotificationBean bean);
    void onSubmitSubscripSuccess(BaseAckBean ackBean);
}
