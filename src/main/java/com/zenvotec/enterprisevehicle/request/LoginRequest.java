/*
 * Sends a login through bindWxQQ. It posts userMobile, checkCode, access_token, loginType, openId,
 * eId, nickName and sex as one JSON body without the auth-token header. LoginHandler or
 * LoginRequestErrorHandler then returns the ack or the failure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest extends BaseRequest {

    private static LoginRequest instance;
    private final ApiService api;

    /**
     * The constructor is public, so callers can create separate instances besides the shared one
     * from getInstance(), each with its own disposable.
     */
    public LoginRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static LoginRequest getInstance() {
        if (instance == null) {
            instance = new LoginRequest();
        }
        return instance;
    }

    public void requestLogin(final String userMobile, final String checkCode, final String access_token, final byte loginType, final String eId, final String openId, final String nickName, final byte sex, YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userMobile", userMobile);
            jsonObject.put("checkCode", checkCode);
            // JSONObject removes a key whose value is null, so any null string argument is simply
            // missing from the body.
            jsonObject.put("access_token", access_token);
            jsonObject.put("loginType", loginType);
            jsonObject.put("openId", openId);
            jsonObject.put("eId", eId);
            jsonObject.put("nickName", nickName);
            jsonObject.put("sex", sex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());
        disposable = subscribe2(api.bindWxQQ(requestBody), new LoginHandler(this, callback), new LoginRequestErrorHandler(this, callback));
    }

    /**
     * Cancels the most recent login call made through this instance.
     */
    @Override
    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
