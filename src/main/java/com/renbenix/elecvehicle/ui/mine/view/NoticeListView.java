/*
 * Lets a screen show a page of notices with its list, or an empty state.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.zenvotec.enterprisevehicle.responsebean.GetPageNoticeBean;
import com.zenvotec.enterprisevehicle.responsebean.NoticeBean;
import com.yx.framework.common.BaseView;

import java.util.List;

public interface NoticeListView extends BaseView{
    void showNoticeList(GetPageNoticeBean getPageNoticeBean, List<NoticeBean> noticeBeanList);
    void showNoticeEmpty();
}
