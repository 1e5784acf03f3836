/*
 * Reads and saves the notification subscription settings of the stored user for NoticeSettingView.
 * Each call opens a loading dialog and sends the request with its own callback, which closes the
 * dialog. stop cancels both requests.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import app.util.PrefHelper;
import com.renbenix.elecvehicle.ui.mine.view.NoticeSettingView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

import org.json.JSONArray;

public class SubscripPresenter extends BasePresenter {

    NoticeSettingView view;

    public SubscripPresenter(NoticeSettingView noticeSettingFragment) {
        this.view = noticeSettingFragment;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void stop() {
        YXProtocolAPI.stopSubscripNotification();
        YXProtocolAPI.stopGetSubscripNotification();
    }

    public void querySubscrip() {
        view.showLoadingDialog("正在查询");
        YXProtocolAPI.getSubscripNotification(PrefHelper.getLong("userid", 0L), new SubscripQueryCallback(this));
    }

    /**
     * The JSONArray is passed to the protocol API as is; this presenter does not check its
     * contents.
     */
    public void submitSubscrip(JSONArray jsonArray) {
        view.showLoadingDialog("正在提交");
        YXProtocolAPI.subscripNotification(PrefHelper.getLong("userid", 0L), jsonArray, new SubscripSubmitCallback(this));
    }
}
