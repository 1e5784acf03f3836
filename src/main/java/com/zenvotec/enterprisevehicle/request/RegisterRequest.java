/*
 * Registers a new user account by posting mobile number, hashed password, SMS code and enterprise
 * id with the stored auth token, and routes the reply to RegisterSuccess or RegisterFailure. A
 * single lazily created instance is shared by all callers.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.Md5Util;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterRequest extends BaseRequest {
    private static RegisterRequest instance;
    private ApiService api = RetrofitClient.getInstance().getApiService();

    public static RegisterRequest getInstance() {
        if (instance == null) {
            instance = new RegisterRequest();
        }
        return instance;
    }

    private RegisterRequest() {
    }

    /**
     * 用户注册
     */
    public void register(String username, String password, String smsCode, String eId, final YXProtocolCallback<BaseAckBean> callback) {
        JSONObject json = new JSONObject();
        try {
            // Parameter names differ from the wire keys: username goes out as userMobile and
            // smsCode as checkCode.
            json.put("userMobile", username);
            // Only the Md5Util.md5Text digest of the password is placed in the body, never the
            // plain text.
            json.put("passWord", Md5Util.md5Text(password));
            json.put("checkCode", smsCode);
            json.put("eId", eId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        disposable = subscribe2(api.userReg(SessionPrefs.getAuthToken(), body), new RegisterSuccess(this, callback), new RegisterFailure(this, callback));
    }

    @Override
    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

}
