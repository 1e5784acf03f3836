/*
 * Message list contract: a loaded page with its parsed messages, a data change signal and refresh
 * completion.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.renbenix.elecvehicle.bean.SystemMessege;
import com.zenvotec.enterprisevehicle.responsebean.GetPageNoticeBean;

import java.util.List;

import com.yx.framework.common.BaseView;

public interface MessageView extends BaseView {
    void onPageLoaded(GetPageNoticeBean result, List<SystemMessege> messages);
    void onDataChanged();
    void onRefreshDone();
}
