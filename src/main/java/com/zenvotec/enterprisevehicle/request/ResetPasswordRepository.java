/*
 * Resets a user's password from a mobile number and a check code. resetPassword sends userMobile,
 * the new password passed through Md5Util.md5Text, and the code, with the session token. Success
 * goes to OperationSuccess and errors to ResetPasswordErrorConsumer, and dispose cancels the
 * request in flight.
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

public class ResetPasswordRepository extends BaseRequest {

    private static ResetPasswordRepository instance;

    public static ResetPasswordRepository getInstance() {
        if (instance == null) {
            instance = new ResetPasswordRepository();
        }
        return instance;
    }

    private ApiService apiService = RetrofitClient.getInstance().getApiService();

    public void resetPassword(String mobile, String password, String checkCode, YXProtocolCallback<BaseAckBean>
            callback) {

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("userMobile", mobile);
            // Only the Md5Util result goes into the body, so this call never sends the plain
            // password.
            jsonObject.put("newPassWord", Md5Util.md5Text(password));
            jsonObject.put("checkCode", checkCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        disposable = subscribe2(apiService.resetPassword(SessionPrefs.getAuthToken(), body),
                new OperationSuccess(this, callback),
                new ResetPasswordErrorConsumer(this, callback));
    }

    /**
     * Before any request, disposable is null and this does nothing; afterwards it cancels only the
     * latest request's subscription.
     */
    @Override
    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
