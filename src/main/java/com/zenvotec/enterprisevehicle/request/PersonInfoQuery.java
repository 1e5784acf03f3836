/*
 * Fetches a user's personal info, refreshing the session first when needed. fetchPersonInfo checks
 * two things: whether the stored refresh token is non-empty, and whether the AppUtils.isBefore
 * test on the stored expire time and the current time holds. If both pass, it calls refreshLogin
 * with a RefreshLoginCallback, which saves any new tokens and then calls requestPersonInfo.
 * Otherwise it calls requestPersonInfo directly. Both requests assign the inherited disposable
 * field, so the info request's subscription replaces the refresh one.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.AppUtils;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetPersonInfoAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonInfoQuery extends BaseRequest {
    private static PersonInfoQuery instance;
    private final ApiService apiService = RetrofitClient.getInstance().getApiService();

    public static PersonInfoQuery getInstance() {
        if (instance == null) {
            instance = new PersonInfoQuery();
        }
        return instance;
    }

    private void refreshLogin(long uid, YXProtocolCallback<LoginAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            // The refresh request passes no auth token to queryNewToken, only the uid and the
            // stored refresh token in the body.
            jsonObject.put("refreshToken", SessionPrefs.getAuthTokenRefresh());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = subscribe2(apiService.queryNewToken(requestBody),
                new RefreshLoginHandler(this, callback), new LoginErrorHandler(this, callback));
    }

    /**
     * Package-private so RefreshLoginCallback can call it after a refresh. It reads the auth token
     * at send time, so a token saved just before is the one used.
     */
    final void requestPersonInfo(long uid, YXProtocolCallback<GetPersonInfoAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = subscribe2(apiService.getPersonInfo(SessionPrefs.getAuthToken(), requestBody),
                new PersonInfoHandler(this, callback), new PersonInfoErrorHandler(this, callback));
    }

    public void fetchPersonInfo(long uid, YXProtocolCallback<GetPersonInfoAckBean> callback) {
        // refresh the token first when a refresh token exists and the auth token has expired
        if (SessionPrefs.getAuthTokenRefresh().length() > 0
                && AppUtils.isBefore(SessionPrefs.getAuthTokenExpireTime(), AppUtils.currentTime())) {
            refreshLogin(uid, new RefreshLoginCallback(this, uid, callback));
            return;
        }
        requestPersonInfo(uid, callback);
    }
}
