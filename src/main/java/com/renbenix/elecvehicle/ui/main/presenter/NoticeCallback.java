/*
 * Receives a page of pushed notices and stores each one as a local message through
 * MainPresenter.buildMessage and saveMessage, then tells the view to show its empty state. A
 * non-zero result code or a request failure hides the version display instead. Nothing runs once
 * the presenter's view is cleared, and a null reply is ignored.
 */
package com.renbenix.elecvehicle.ui.main.presenter;

import com.renbenix.elecvehicle.bean.SystemMessege;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetPageNoticeBean;
import com.zenvotec.enterprisevehicle.responsebean.NoticeBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class NoticeCallback implements YXProtocolCallback<GetPageNoticeBean> {
    final MainPresenter presenter;

    NoticeCallback(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public void onResponse(GetPageNoticeBean getPageNoticeBean) {
        if (null != presenter.view) {
            if (null == getPageNoticeBean) {
                return;
            }
            if (getPageNoticeBean.getRc() == 0) {
                List<NoticeBean> notices = getPageNoticeBean.getNotices();
                // A missing list is treated as empty, so the view is still told to showEmpty.
                if (null == notices) {
                    notices = new ArrayList<>();
                }
                for (int i = 0; i < notices.size(); i++) {
                    NoticeBean noticeBean = notices.get(i);
                    String extra = noticeBean.getExtra();
                    // Each notice is parsed in its own try, so one bad extra payload is logged and
                    // skipped without stopping the rest.
                    try {
                        JSONObject object = new JSONObject(extra);
                        SystemMessege systemMessege = presenter.buildMessage(noticeBean, extra, object);
                        presenter.saveMessage(systemMessege);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                presenter.view.showEmpty();
            } else {
                presenter.view.hideVersion();
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (null != presenter.view) {
            presenter.view.hideVersion();
        }
    }
}
