/*
 * Sends a SIM value and an operation type as a JSON body to the SMS check-code call with the
 * stored auth token. SimOperationHandler and SimOpErrorHandler forward the outcome to the caller's
 * callback, and callers can cancel the pending request.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsSender extends BaseRequest {
    private static SmsSender instance;
    private final ApiService apiService = RetrofitClient.getInstance().getApiService();

    public static SmsSender getInstance() {
        if (instance == null) {
            instance = new SmsSender();
        }
        return instance;
    }

    public void setSimOperation(String smsCode, byte opType, YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sim", smsCode);
            // The byte widens to int in put, so opType 1 is sent as the number 1.
            jsonObject.put("opType", opType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = subscribe2(apiService.sendSMSCheckCode(SessionPrefs.getAuthToken(), requestBody),
                new SimOperationHandler(this, callback), new SimOpErrorHandler(this, callback));
    }

    @Override
    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
