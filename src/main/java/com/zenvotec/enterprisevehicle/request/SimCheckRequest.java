/*
 * Verifies an SMS check code for a SIM number and operation type by posting them as JSON with the
 * stored auth token to checkSMSCheckCode, with SimCheckSuccess and SimCheckFailure delivering the
 * outcome to the caller.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SimCheckRequest extends BaseRequest {

    private final ApiService api = RetrofitClient.getInstance().getApiService();
    private static SimCheckRequest instance;

    public static SimCheckRequest getInstance() {
        if (instance == null) {
            instance = new SimCheckRequest();
        }
        return instance;
    }

    /**
     * 短信验证码校验
     *
     * @param sim     sim卡号
     * @param opType  操作类型
     * @param smsCode 短信验证码
     */
    public void checkSim(String sim, byte opType, String smsCode, final YXProtocolCallback<BaseAckBean> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("sim", sim);
            // The byte opType is widened to an int, so it appears as a plain JSON number, for
            // example 2.
            json.put("opType", opType);
            // smsCode is sent under the key checkCode.
            json.put("checkCode", smsCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        disposable = subscribe2(api.checkSMSCheckCode(SessionPrefs.getAuthToken(), body),
                new SimCheckSuccess(this, callback), new SimCheckFailure(this, callback));
    }

    @Override
    public void dispose() {
        // Cancels only the subscription from the latest checkSim call; disposable is null before
        // the first call.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
