/*
 * Turns one page of pushed notices into entries in the caller's message list. Consecutive notices
 * that share type, title and the first 16 timestamp characters collapse into one entry with a
 * count and a list of locations. Each notice is parsed and stored through NoticePresenter, then
 * compared with the entry at the insertion end of the list. The finished list goes to
 * onPageLoaded. Failures and answers that arrive after onDestroy never touch a null view.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.bean.LocationMessage;
import com.renbenix.elecvehicle.bean.SystemMessege;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetPageNoticeBean;
import com.zenvotec.enterprisevehicle.responsebean.NoticeBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class PageNoticeCallback implements YXProtocolCallback<GetPageNoticeBean> {
    final NoticePresenter presenter;
    /**
     * A raw list owned by the caller; every element is cast to SystemMessege.
     */
    final List messages;
    final boolean newestFirst;
    PageNoticeCallback(NoticePresenter presenter, List messages, boolean newestFirst) {
        this.presenter = presenter;
        this.messages = messages;
        this.newestFirst = newestFirst;
    }

    @Override
    public void onResponse(final GetPageNoticeBean message) {
        // onDestroy clears view, so a response that arrives after destruction is dropped.
        if (presenter.view == null) {
            return;
        }
        presenter.view.dismissLoadingDialog();
        if (message == null) {
            presenter.view.toast(R.string.result_fail);
            return;
        }
        if (message.getRc() == 0) {
            List<NoticeBean> notices = message.getNotices();
            // A null notice list shows the empty state, leaves messages untouched and skips
            // onPageLoaded.
            if (notices == null) {
                presenter.view.onDataChanged();
            } else {
                for (int i = 0; i < notices.size(); i++) {
                    NoticeBean noticeBean = notices.get(i);
                    final String extra = noticeBean.getExtra();
                    try {
                        JSONObject jsonObject = new JSONObject(extra);
                        SystemMessege systemMessege = presenter.parseNotice(noticeBean, extra, jsonObject);
                        presenter.saveMessage(systemMessege);
                        // This is null when the timestamp is shorter than 16 characters.
                        // equals(null) is then false, so such a notice never merges.
                        final String Year_Minute = systemMessege.getTimestamp().length() >= 16 ? systemMessege.getTimestamp().substring(0, 16) : null;
                        // Only the neighbour at the insertion end is compared: index 0 when
                        // newestFirst, the last index otherwise. As a result, merging collapses
                        // consecutive runs only.
                        if (messages.size() > 0) {
                            SystemMessege messege;
                            if (newestFirst) {
                                messege = (SystemMessege) messages.get(0);
                            } else {
                                messege = (SystemMessege) messages.get(messages.size() - 1);
                            }
                            // Same minute, type and title: merge into the neighbouring message
                            if (messege.getTimestamp().length() >= 16 && messege.getTimestamp().substring(0, 16).equals(Year_Minute)
                                    && messege.getType() == systemMessege.getType()
                                    && messege.getTitle().equals(systemMessege.getTitle())) {
                                // Worked example: start with an empty list and three notices
                                // sharing type, title and timestamp prefix. The first is added
                                // with timeNum 1 and one location; the next two raise it to 2 and
                                // then 3, each appending its own location.
                                int timeNum = messege.getTimeNum() + 1;
                                if (newestFirst) {
                                    ((SystemMessege) messages.get(0)).setTimeNum(timeNum);
                                    ArrayList<LocationMessage> locationMessages = ((SystemMessege) messages.get(0)).getLocationMessages();
                                    // The neighbour's location list is extended in place and then
                                    // set back on it.
                                    locationMessages.add(new LocationMessage(systemMessege.getLon(), systemMessege.getLat(), systemMessege.getTimestamp()));
                                    ((SystemMessege) messages.get(0)).setLocationMessages(locationMessages);
                                } else {
                                    ((SystemMessege) messages.get(messages.size() - 1)).setTimeNum(timeNum);
                                    ArrayList<LocationMessage> locationMessages = ((SystemMessege) messages.get(messages.size() - 1)).getLocationMessages();
                                    locationMessages.add(new LocationMessage(systemMessege.getLon(), systemMessege.getLat(), systemMessege.getTimestamp()));
                                    ((SystemMessege) messages.get(messages.size() - 1)).setLocationMessages(locationMessages);
                                }
                            } else {
                                if (newestFirst) {
                                    presenter.addLocation(new ArrayList<>(), systemMessege);
                                    messages.add(0, systemMessege);
                                } else {
                                    presenter.addLocation(new ArrayList<>(), systemMessege);
                                    messages.add(systemMessege);
                                }
                            }
                        } else {
                            // An empty list always appends, whatever newestFirst says.
                            presenter.addLocation(new ArrayList<>(), systemMessege);
                            messages.add(systemMessege);
                        }
                    } catch (Exception e) {
                        // A notice whose processing throws is skipped and the loop moves on.
                        // onPageLoaded still runs with the notices that succeeded.
                        e.printStackTrace();
                    }
                }
                // Receives the raw page bean along with the merged list.
                presenter.view.onPageLoaded(message, messages);
            }
        } else {
            presenter.view.toast(message.getErrMsg());
        }
    }

    @Override
    public void onFailure(Throwable th) {
        if (presenter.view != null) {
            presenter.view.dismissLoadingDialog();
            presenter.view.showNetError(th.getMessage());
            // The failure path also calls onRefreshDone, which the response paths do not.
            presenter.view.onRefreshDone();
        }
    }
}
