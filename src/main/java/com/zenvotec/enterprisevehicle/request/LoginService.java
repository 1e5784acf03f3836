/*
 * Builds and sends the login request. login gathers device data from Build, the stored
 * registration id from SessionPrefs and the credentials into one JSON body, then posts it through
 * ApiService.login. The reply goes to LoginResponseObserver, which writes the session, and errors
 * go to LoginErrorConsumer. Each call replaces the handle in the inherited disposable field.
 */
package com.zenvotec.enterprisevehicle.request;

import android.os.Build;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;
import com.zenvotec.enterprisevehicle.util.Md5Util;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginService extends BaseRequest {
    private static final String TAG = "MyJPushMessageReceiver";
    /**
     * One shared instance, created on first use; its constructor fetches ApiService once.
     */
    public static LoginService getInstance() {
        if (instance == null) {
            instance = new LoginService();
        }
        return instance;
    }

    private static LoginService instance;
    private ApiService apiService;

    private LoginService() {
        apiService = RetrofitClient.getInstance().getApiService();
    }

    /**
     * 用户登录
     *
     * @param loginType 登录方式：0 为密码登录，否则为 openId 登录
     * @param openId    openId
     * @param account   账号
     * @param password  密码
     * @param callback  Callback
     */
    public void login(byte loginType, String openId, String account,
                      String password, YXProtocolCallback<LoginAckBean> callback) {
        String manufacturer = Build.MANUFACTURER;
        // The manufacturer is lowercased, so ABC becomes abc. A null or empty value becomes null,
        // so the brand key is left out of the body.
        if (null != manufacturer && manufacturer.length() > 0) {
            manufacturer = manufacturer.toLowerCase();
        } else {
            manufacturer = null;
        }
        String systemVersion = Build.VERSION.RELEASE;

        JSONObject jsonObject = new JSONObject();
        //设置登录时的JPush的ID
        String registrationId = SessionPrefs.getRegistrationId();
        try {
            jsonObject.put("loginType", loginType);
            jsonObject.put("userMobile", account);
            jsonObject.put("systemVersion", systemVersion);
            if (null != manufacturer) {
                jsonObject.put("brand", manufacturer);
            }
            // loginType 0 sends the password, passed through Md5Util.md5Text, and no openId. Any
            // other value sends openId and ignores password.
            if (loginType == 0) {
                jsonObject.put("passWord", Md5Util.md5Text(password));
            } else {
                jsonObject.put("openId", openId);
            }
            // An empty registration id leaves the registrationId key out of the body.
            if (registrationId.length() > 0) {
                jsonObject.put("registrationId", registrationId);
            }
        } catch (JSONException e) {
            // A JSON failure is only logged; the request still goes out with the keys added so
            // far.
            e.printStackTrace();
        }

        // The registration id, not account, is handed to LoginResponseObserver, which stores it
        // and builds the push alias from it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // 1.提交请求
        disposable = subscribe2(apiService.login(requestBody),
                new LoginResponseObserver(this, registrationId, callback),
                new LoginErrorConsumer(this, callback));
    }

}
