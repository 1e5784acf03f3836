/*
 * Sends a user id and a control password as a JSON body to the control-password call with the
 * stored auth token. ControlPasswordHandler passes the BaseAckBean to the caller's callback, and
 * ControlPasswordErrorHandler passes it any error.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ControllerPasswordSetter extends BaseRequest {
    private static ControllerPasswordSetter instance;
    private ApiService apiService;

    private ControllerPasswordSetter() {
        apiService = RetrofitClient.getInstance().getApiService();
    }

    public static ControllerPasswordSetter getInstance() {
        if (instance == null) {
            instance = new ControllerPasswordSetter();
        }
        return instance;
    }

    public void setControlPassword(long uid, String controlPassword, YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            // A null controlPassword leaves the key out, so uid 42 with a null password sends only
            // {"uid":42}.
            jsonObject.put("controlPassword", controlPassword);
        } catch (JSONException e) {
            // A put failure is only printed; the request still goes out with the fields added
            // before it.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The returned subscription overwrites the inherited disposable field.
        disposable = subscribe2(apiService.setControlPassword(SessionPrefs.getAuthToken(), requestBody),
                new ControlPasswordHandler(this, callback), new ControlPasswordErrorHandler(this, callback));
    }
}
