/*
 * Sends a password change for a user to the server and reports the result through a callback.
 * changePassword builds a JSON body and posts it with the stored auth token through ApiService.
 * Replies go to AckHandler and errors to ChangePasswordErrorConsumer. The subscription handle is
 * kept in the inherited disposable field, which dispose() releases.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.util.Md5Util;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordService extends BaseRequest {

    /**
     * Created lazily on the first call and reused afterwards, so every caller shares one
     * apiService and one stored subscription handle.
     */
    public static ChangePasswordService getInstance() {
        if (instance == null) {
            instance = new ChangePasswordService();
        }
        return instance;
    }

    private static ChangePasswordService instance;
    private final ApiService apiService = RetrofitClient.getInstance().getApiService();

    private ChangePasswordService() {
    }

    @Override
    public void dispose() {
        // Null before the first changePassword call, so dispose() is then a no-op.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void changePassword(long uid, String oldPassword, String newPassword, final YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            // Both the old and the new password go through Md5Util.md5Text before they are put
            // into the body.
            jsonObject.put("oldPassWord", Md5Util.md5Text(oldPassword));
            jsonObject.put("newPassWord", Md5Util.md5Text(newPassword));
        } catch (JSONException e) {
            // A JSON failure is only logged; the request still goes out with whatever keys were
            // added before it.
            e.printStackTrace();
        }
        // Each call overwrites disposable, so dispose() cancels only the most recent request.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // 1.提交修改密码请求
        disposable = subscribe2(apiService.changePassWord(SessionPrefs.getAuthToken(), requestBody),
                new AckHandler(this, callback),
                new ChangePasswordErrorConsumer(this, callback));
    }

}
