/*
 * Requests level information from the server using an empty JSON object as the body and the stored
 * auth token, and delivers the result through LevelInfosSuccess or LevelInfosFailure to the
 * caller's callback.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetLevelInfosAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LevelInfoRequest extends BaseRequest{

    private final ApiService api = RetrofitClient.getInstance().getApiService();
    private static LevelInfoRequest instance;

    public static LevelInfoRequest getInstance() {
        if (instance == null) {
            instance = new LevelInfoRequest();
        }
        return instance;
    }

    private LevelInfoRequest() {
    }

    public void getLevelInfos(final YXProtocolCallback<GetLevelInfosAckBean> callback) {
        // No parameters are needed, so the body is the empty object {}.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json.toString());
        // The returned handle overwrites disposable, so cancelling through it affects only the
        // most recent request.
        disposable = subscribe2(api.getLevelInfos(SessionPrefs.getAuthToken(), body)
                , new LevelInfosSuccess(this, callback), new LevelInfosFailure(this, callback));
    }
}
