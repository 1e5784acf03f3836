/*
 * Handles the logout reply. The ack is first passed to the callback; then, for return codes 0, -1
 * or -2, the local login flag is cleared and the push alias removed. Any other code keeps the
 * local session.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;

class LogoutResponseObserver extends ResponseHandler<BaseAckBean> {
    LogoutResponseObserver(LogoutService service, YXProtocolCallback<BaseAckBean> callbackBackground) {
        this.service = service;
        this.callback = callbackBackground;
    }

    @Override
    public void handleBean(BaseAckBean ack) {
        // The callback runs first, so SessionPrefs still reports the user as logged in while
        // onResponse executes.
        if (callback != null) {
            callback.onResponse(ack);
        }
        if (ack.getRc() == 0 || ack.getRc() == -1 || ack.getRc() == -2) {
            SessionPrefs.setUserLogin(false);
            // 取消极光推送账号绑定
            PushUtils.deleteAlias();
        }
    }

    private final LogoutService service;
    private final YXProtocolCallback<BaseAckBean> callback;
}
