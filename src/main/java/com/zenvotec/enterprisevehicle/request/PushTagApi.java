/*
 * Sets and clears push tags for the logged-in user and keeps no ApiService of its own.
 * subscribePush seeds a tag set with the login name and lets PushSwitchCallback finish the work
 * once the subscription lookup answers. unsubscribePush clears the tags and reports rc 0 at once.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import java.util.HashSet;
import java.util.Set;

/**
 * 推送标签设置API
 */

public class PushTagApi extends BaseRequest {
    private static PushTagApi instance;

    public static PushTagApi getInstance() {
        if (instance == null) {
            instance = new PushTagApi();
        }
        return instance;
    }

    private PushTagApi() {

    }

    /**
     * 在标签里添加报警开关
     *
     * @param uid      用户uid
     * @param userName 用户登录名
     * @param callback 结果回调
     */
    public void subscribePush(long uid, String userName, YXProtocolCallback<BaseAckBean> callback) {
        // A fresh set per call, because PushSwitchCallback may add to it.
        Set tags = new HashSet();

        //用户登录名
        tags.add("app_user_" + userName);

        //获取推送开关数据，设置推送标签
        YXProtocolAPI.getSubscripNotification(uid, new PushSwitchCallback(this,callback,tags));
    }

    /**
     * 清空标签
     *
     * @param callback 结果回调
     */
    public void unsubscribePush(YXProtocolCallback<BaseAckBean> callback) {
        PushUtils.clearJpushTag();
        // The success ack is sent synchronously, straight after clearJpushTag returns.
        if (callback != null) {
            BaseAckBean bean = new BaseAckBean();
            bean.setRc(0);
            callback.onResponse(bean);
        }
    }
}
