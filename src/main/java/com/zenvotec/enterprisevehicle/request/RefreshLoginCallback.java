/*
 * Continuation for PersonInfoQuery.fetchPersonInfo. It takes the token-refresh result, then issues
 * the personal-info request with the saved uid and the original callback, whether the refresh
 * succeeded, was rejected or failed.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

class RefreshLoginCallback implements YXProtocolCallback<LoginAckBean> {
    final PersonInfoQuery owner;
    final long uid;
    final YXProtocolCallback callback;

    RefreshLoginCallback(PersonInfoQuery owner, long uid, YXProtocolCallback callback) {
        this.owner = owner;
        this.uid = uid;
        this.callback = callback;
    }

    @Override
    public void onResponse(LoginAckBean response) {
        // Only rc 0 stores the new expire time and tokens; any other rc keeps the old ones, and
        // the info request proceeds with them.
        if (response.getRc() == 0) {
            SessionPrefs.setAuthTokenExpireTime(response.getExpireTime());
            SessionPrefs.setAuthToken(response.getAuthToken());
            SessionPrefs.setAuthTokenRefresh(response.getRefreshToken());
        }
        owner.requestPersonInfo(uid, callback);
    }

    @Override
    public void onFailure(Throwable throwable) {
        owner.requestPersonInfo(uid, callback);
    }
}
