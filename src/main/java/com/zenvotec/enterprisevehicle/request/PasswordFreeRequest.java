/*
 * Updates a user's password-free setting by posting uid and a byte flag as JSON to
 * ApiService.setIsWithoutPassword with the current auth token. The BaseAckBean reply goes to
 * PasswordFreeSuccessCallback and errors to PasswordFreeFailureCallback; one lazily created
 * instance serves all callers.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordFreeRequest extends BaseRequest {

    private static PasswordFreeRequest instance;
    private ApiService api = RetrofitClient.getInstance().getApiService();

    private PasswordFreeRequest() {

    }

    public static PasswordFreeRequest getInstance() {
        if (instance == null) {
            instance = new PasswordFreeRequest();
        }
        return instance;
    }

    public void updatePasswordFree(long uid, byte withoutPassword, YXProtocolCallback<BaseAckBean> callback) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("uid", uid);
            // The byte widens to int, so 1 is sent as "withoutPassword":1, a JSON number rather
            // than a boolean.
            obj.put("withoutPassword", withoutPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        // Each call overwrites the inherited disposable with the newest request.
        disposable = subscribe2(api.setIsWithoutPassword(SessionPrefs.getAuthToken(), body),
                new PasswordFreeSuccessCallback(this ,callback),
                new PasswordFreeFailureCallback(this ,callback));
    }
}
