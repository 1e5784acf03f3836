/*
 * Requests a change of the account's mobile number. modifyMobile takes the user id from
 * SessionPrefs rather than from a parameter, and adds the old and new numbers and the check code.
 * It posts the body with the stored auth token through ApiService.changeSim. The reply goes to
 * ModifyMobileResponseObserver and errors to ModifyMobileErrorConsumer.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyMobileService extends BaseRequest {

    /**
     * One shared instance, created on the first call.
     */
    public static ModifyMobileService getInstance() {
        if (instance == null) {
            instance = new ModifyMobileService();
        }
        return instance;
    }

    private static ModifyMobileService instance;
    private final ApiService apiService = RetrofitClient.getInstance().getApiService();

    @Override
    public void dispose() {
        // Null until modifyMobile has run, so dispose() is then a no-op. Otherwise it cancels only
        // the latest request, since each call overwrites the handle.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void modifyMobile(String newMobile, String oldMobile, String checkCode, YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", SessionPrefs.getUserId());
            jsonObject.put("newUserMobile", newMobile);
            jsonObject.put("oldUserMobile", oldMobile);
            jsonObject.put("checkCode", checkCode);
        } catch (JSONException e) {
            // A JSON failure is only logged, and the request still goes out with the keys added so
            // far.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // 1.提交请求
        disposable = subscribe2(apiService.changeSim(SessionPrefs.getAuthToken(), requestBody),
                new ModifyMobileResponseObserver(this, callback),
                new ModifyMobileErrorConsumer(this, callback));
    }

}
