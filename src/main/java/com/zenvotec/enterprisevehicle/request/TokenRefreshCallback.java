/*
 * Bridges a token refresh back to the last-position request. When the LoginAckBean arrives it
 * stores the new token values if rc is 0. On any reply or failure it then reissues
 * LocationRequest.sendLastPosRequest with the saved ids and callback.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;

class TokenRefreshCallback implements YXProtocolCallback<LoginAckBean> {

    private final LocationRequest owner;
    private final YXProtocolCallback<GetLastPosAckBean> callback;
    private final long firstId;
    private final long secondId;

    /**
     * firstId, secondId and callback are kept only so the original request can be replayed
     * unchanged.
     */
    TokenRefreshCallback(LocationRequest owner, long firstId, long secondId,
                         YXProtocolCallback<GetLastPosAckBean> callback) {
        this.owner = owner;
        this.firstId = firstId;
        this.secondId = secondId;
        this.callback = callback;
    }

    @Override
    public void onResponse(LoginAckBean loginAckBean) {
        // On a non-zero rc the old token, refresh token and expiry stay stored, and the request is
        // retried with them.
        if (loginAckBean.getRc() == 0) {
            SessionPrefs.setAuthTokenExpireTime(loginAckBean.getExpireTime());
            SessionPrefs.setAuthToken(loginAckBean.getAuthToken());
            SessionPrefs.setAuthTokenRefresh(loginAckBean.getRefreshToken());
        }
        owner.sendLastPosRequest(firstId, secondId, callback);
    }

    @Override
    public void onFailure(Throwable e) {
        // A failed refresh still retries the request, so the caller's callback is answered by that
        // request rather than by this failure.
        owner.sendLastPosRequest(firstId, secondId, callback);
    }

}
