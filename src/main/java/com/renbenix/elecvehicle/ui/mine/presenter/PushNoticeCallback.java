/*
 * Turns one page of pushed system notices into display items for NoticeListView. Each notice's
 * extra JSON is parsed into an Extra holding a Msg, attached to the notice, and added at the front
 * or the back of the list shared with the caller. That same list, now holding this page, is then
 * passed to showNoticeList.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.Extra;
import com.zenvotec.enterprisevehicle.responsebean.GetPageNoticeBean;
import com.zenvotec.enterprisevehicle.responsebean.Msg;
import com.zenvotec.enterprisevehicle.responsebean.NoticeBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class PushNoticeCallback implements YXProtocolCallback<GetPageNoticeBean> {
    /**
     * The caller's list, which this callback changes in place.
     */
    final List list;
    final PushNoticePresenter presenter;
    final boolean prepend;

    PushNoticeCallback(PushNoticePresenter pushNoticePresenter, boolean prepend, List list) {
        this.presenter = pushNoticePresenter;
        this.prepend = prepend;
        this.list = list;
    }

    @Override
    public void onResponse(GetPageNoticeBean getPageNoticeBean) {
        // Returns before any UI call once onDestroy has cleared the view.
        if (this.presenter.view == null) {
            return;
        }
        presenter.view.dismissLoadingDialog();
        if (getPageNoticeBean == null) {
            presenter.view.toast(R.string.result_fail);
            return;
        }
        if (getPageNoticeBean.getRc() == 0) {
            List<NoticeBean> notices = getPageNoticeBean.getNotices();
            // A missing notice array is handled as an empty page, so showNoticeList still runs
            // with the list unchanged.
            if (notices == null) {
                notices = new ArrayList<>();
            }
            for (int i = 0; i < notices.size(); i++) {
                NoticeBean noticeBean = notices.get(i);
                Extra extra = new Extra();
                String extraJson = noticeBean.getExtra();
                try {
                    // the extra field wraps a JSON string holding the actual message
                    JSONObject json = new JSONObject(extraJson);
                    // The outer msg value is itself JSON text and is parsed again below. optString
                    // falls back to an empty string and optInt to 0 for missing keys.
                    String innerMsg = json.optString("msg", "");
                    int type = json.optInt("type", 0);
                    JSONObject msgJson = new JSONObject(innerMsg);
                    String text = msgJson.optString("msg", "");
                    String timestamp = msgJson.optString("timestamp", "");
                    String lpn = msgJson.optString("lpn", "");
                    long vid = msgJson.optLong("vid", 0);
                    long id = msgJson.optLong("id", 0);
                    Msg msg = new Msg();
                    msg.setMsg(text);
                    msg.setTimestamp(timestamp);
                    msg.setLpn(lpn);
                    msg.setVid(vid);
                    msg.setId(id);
                    extra.setMsg(msg);
                    extra.setType(type);
                    noticeBean.setExtraObject(extra);
                    // Prepending puts each notice at index 0, so a page of A, B, C ends up as C,
                    // B, A ahead of the existing items.
                    if (this.prepend) {
                        this.list.add(0, noticeBean);
                    } else {
                        this.list.add(noticeBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            presenter.view.showNoticeList(getPageNoticeBean, this.list);
            return;
        }
        presenter.view.toast(getPageNoticeBean.getErrMsg());
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (this.presenter.view == null) {
            return;
        }
        presenter.view.showNetError(throwable.getMessage());
        presenter.view.dismissLoadingDialog();
        presenter.view.showNoticeEmpty();
    }
}
