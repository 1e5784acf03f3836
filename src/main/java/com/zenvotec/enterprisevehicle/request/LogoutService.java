/*
 * Sends a logout for a user id together with the stored auth token. logout wraps uid in a JSON
 * body and posts it through ApiService.logout. The reply goes to LogoutResponseObserver, which
 * clears the local session on the accepted codes, and errors go to LogoutErrorConsumer.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutService extends BaseRequest {

    /**
     * One shared instance, created on the first call.
     */
    public static LogoutService getInstance() {
        if (instance == null) {
            instance = new LogoutService();
        }
        return instance;
    }

    private static LogoutService instance;
    private ApiService apiService;

    private LogoutService() {
        apiService = RetrofitClient.getInstance().getApiService();
    }

    /**
     * 退出登录
     *
     * @param uid      用户ID
     * @param callback Callback
     */
    public void logout(long uid, YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            // A JSON failure is only logged, and the request is still sent.
            e.printStackTrace();
        }
        // The token is read from SessionPrefs at call time. Each call replaces the stored
        // disposable, so only the latest logout can be cancelled through it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // 1.提交请求
        disposable = subscribe2(apiService.logout(SessionPrefs.getAuthToken(), requestBody),
                new LogoutResponseObserver(this, callback),
                new LogoutErrorConsumer(this, callback));
    }
}
