/*
 * Fetches a vehicle's last known position, first renewing the session token when it has expired.
 * getLastPos picks the path: with a stored refresh token and an expiry time before now it calls
 * refreshLogin, which posts uid and refresh token to queryNewToken and hands the outcome to a
 * TokenRefreshCallback built with vid, uid and the caller's callback; otherwise it goes straight
 * to sendLastPosRequest. Both requests store their subscription in the same disposable field, so
 * dispose() cancels whichever was started last.
 */
package com.zenvotec.enterprisevehicle.request;

import android.util.Log;

import com.zenvotec.enterprisevehicle.util.AppUtils;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationRequest extends BaseRequest {

    private ApiService api = RetrofitClient.getInstance().getApiService();
    private static LocationRequest instance;

    public static LocationRequest getInstance() {
        if (instance == null) {
            instance = new LocationRequest();
        }
        return instance;
    }

    private LocationRequest() {
    }

    /**
     * Package-private, so code in this package can send the position query directly and skip the
     * expiry check in getLastPos.
     */
    final void sendLastPosRequest(long vid, long uid, final YXProtocolCallback<GetLastPosAckBean> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("vid", vid);
            json.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the full request body at verbose level under the tag getlastPos.
        Log.v("getlastPos", json.toString());
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        disposable = subscribe2(api.getLastPos(SessionPrefs.getAuthToken(), body)
                , new LastPositionResponseObserver(this, callback), new LastPositionErrorConsumer(this, callback));
    }

    public void getLastPos(final long vid, final long uid, final YXProtocolCallback<GetLastPosAckBean> callback) {
        // Refresh the token first when a refresh token exists and the current one has expired
        if (SessionPrefs.getAuthTokenRefresh().length() > 0
                && AppUtils.isBefore(SessionPrefs.getAuthTokenExpireTime(), AppUtils.currentTime())) {
            refreshLogin(uid, new TokenRefreshCallback(this, vid, uid, callback));
        } else {
            sendLastPosRequest(vid, uid, callback);
        }
    }

    @Override
    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void refreshLogin(final long uid, final YXProtocolCallback<LoginAckBean> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("refreshToken", SessionPrefs.getAuthTokenRefresh());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // Unlike the position query, this call passes no auth token, only the body with uid and
        // refresh token.
        disposable = subscribe2(api.queryNewToken(body), new AuthResponseObserver(this, callback),
                new AccountErrorConsumer(this, callback));
    }
}
