/*
 * Posts uid, vid and lpn as JSON to setVehicleLpn with the saved auth token. The shared
 * CommonAckResponseCallback and CommonAckErrorHandler deliver the generic ack or the failure to
 * the caller.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BindVehicleRequest extends BaseRequest {

    private static BindVehicleRequest instance;
    private ApiService api;

    private BindVehicleRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    /**
     * Creates the shared instance lazily on the first call and returns that same object from then
     * on.
     */
    public static BindVehicleRequest getInstance() {
        if (instance == null) {
            instance = new BindVehicleRequest();
        }
        return instance;
    }

    public void requestBindVehicle(final long uid, final long vid, final String lpn,final YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("vid", vid);
            jsonObject.put("lpn", lpn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());
        // Each call replaces disposable, so dispose() cancels only the call stored last.
        disposable = subscribe2(api.setVehicleLpn(SessionPrefs.getAuthToken(),requestBody), new CommonAckResponseCallback(this,callback), new CommonAckErrorHandler(this,callback));
    }
}
