/*
 * Receives the user's notification subscription list and turns it into push tags. Depending on
 * whether a Sub built from 601 is present, it adds one extra tag to the set from PushTagApi. It
 * then applies the set with PushUtils.setJpushTags and registers the caller's callback with
 * MyJPushMessageReceiver. Lookup failures and a still-held earlier callback are reported through
 * onResponse as a BaseAckBean with rc 1, never through onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.MyJPushMessageReceiver;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.responsebean.Sub;
import com.zenvotec.enterprisevehicle.responsebean.SubscripNotificationBean;

import java.util.Set;

class PushSwitchCallback implements YXProtocolCallback<SubscripNotificationBean> {
    final Set tags;  //推送标签集合
    final PushTagApi pushTagApi;   //所属的PushTagApi
    final  YXProtocolCallback callback;   //回调接口

    PushSwitchCallback(PushTagApi pushTagApi, YXProtocolCallback callback, Set tags) {
        this.pushTagApi = pushTagApi;
        this.callback = callback;
        this.tags = tags;
    }

    @Override
    public void onResponse(SubscripNotificationBean response) {    //接口回调
        if (response == null) {
            if (callback != null) {
                BaseAckBean bean = new BaseAckBean();
                bean.setErrMsg("查询推送开关失败");
                bean.setRc(1);
                callback.onResponse(bean);
            }
        } else {
            // Any callback still held by MyJPushMessageReceiver makes this call reply rc 1 and
            // return before touching the tags.
            if (MyJPushMessageReceiver.getCallBacks().size() > 0) {
                if (callback != null) {
                    BaseAckBean bean = new BaseAckBean();
                    bean.setErrMsg("之前的设置还未完成，本次先不设置");
                    bean.setRc(1);
                    callback.onResponse(bean);
                }
                return;
            }
            //判断订阅开关
            if (response.getSubs().contains(new Sub(601))) {
                tags.add("is_info_open_yes");   //将开关开启的标签加入
                //设置推送标签
                PushUtils.setJpushTags(tags);
            } else {
                //设置推送标签
                PushUtils.setJpushTags(tags);
            }

            // Registered only after the tags have been handed to PushUtils, so the size check
            // above sees it on the next call.
            MyJPushMessageReceiver.addCallBack(callback);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (callback != null) {
            BaseAckBean bean = new BaseAckBean();
            bean.setErrMsg("查询推送开关失败");
            bean.setRc(1);
            callback.onResponse(bean);
        }
    }
}
