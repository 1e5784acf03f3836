/*
 * After a subscribe call succeeds, hands the ack to the caller, then makes the push tag
 * "is_info_open_yes" match the subs array that was sent. The tag is added or deleted according to
 * the entry types in that array.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import org.json.JSONArray;
import org.json.JSONObject;

class SubscribeHandler extends ResponseHandler<BaseAckBean> {
    final SubscribeRequest outer;
    final YXProtocolCallback callback;
    /**
     * This is the same array that was posted, so the tag follows what was requested and not
     * anything in the ack.
     */
    final JSONArray subscriptions;

    SubscribeHandler(SubscribeRequest subscribeRequest, YXProtocolCallback callback, JSONArray subscriptions) {
        outer = subscribeRequest;
        this.callback = callback;
        this.subscriptions = subscriptions;
    }

    @Override
    public void handleBean(BaseAckBean bean) {
        // The tag is changed only when a callback was given, and it is changed whatever result
        // code the ack carries.
        if (callback != null) {
            callback.onResponse(bean);
            // a subscription of type 601 switches the information push tag on
            boolean hasNotification = false;
            for (int i = 0; i < subscriptions.length(); i++) {
                JSONObject jsonObject = subscriptions.optJSONObject(i);
                int type = jsonObject.optInt("type");
                if (type == 601) {
                    hasNotification = true;
                    break;
                }
            }
            // An empty array leaves hasNotification false, so the tag is deleted.
            if (!hasNotification) {
                PushUtils.deleteJpushTag("is_info_open_yes");
            } else {
                PushUtils.addJpushTag("is_info_open_yes");
            }
        }
    }
}
