/*
 * Queries the pushed system notices for the stored user, filtered by a time range and a plate
 * number, one page at a time. The request goes through PushNoticeCallback, which fills the list
 * passed in.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import android.annotation.SuppressLint;

import com.renbenix.elecvehicle.ui.mine.view.NoticeListView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.NoticeBean;
import com.yx.framework.common.BasePresenter;
import app.util.PrefHelper;

import java.util.List;

public class PushNoticePresenter extends BasePresenter {

    NoticeListView view;

    public PushNoticePresenter(NoticeListView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        // Clearing the view makes PushNoticeCallback skip late replies.
        this.view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopGetPushedSystemNotice();
    }

    @SuppressLint("CheckResult")
    public void queryPushNotice(List<NoticeBean> list, boolean prepend,boolean nm, String startstamp, String endstamp, String plateno, int page, int size) {
        // nm only controls whether a loading dialog appears; the callback closes it either way.
        if(nm){
            view.showLoadingDialog("正在查询");
        }
        YXProtocolAPI.getPushedSystemNotice(PrefHelper.getLong("userid", 0L), startstamp, endstamp, plateno, page, size, new PushNoticeCallback(this, prepend,list));
    }
}
