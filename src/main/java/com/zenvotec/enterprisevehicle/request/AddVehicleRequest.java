/*
 * Adds a vehicle for an owner. It puts uid, dno and userName into a JSON body, posts it to
 * addVehicleForOwner with the saved auth token, and routes the reply to AddVehicleResponseCallback
 * or AddVehicleErrorHandler, which both receive the caller's callback.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.AddVehicleAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddVehicleRequest extends BaseRequest {

    private static AddVehicleRequest instance;
    private ApiService api;

    private AddVehicleRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    /**
     * Creates the single instance lazily on the first call; every later call returns it, so all
     * callers share one disposable field.
     */
    public static AddVehicleRequest getInstance() {
        if (instance == null) {
            instance = new AddVehicleRequest();
        }
        return instance;
    }

    public void requestAddVehicle(final long uid, final String dno, final String userName, YXProtocolCallback<AddVehicleAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("dno", dno);
            jsonObject.put("userName", userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());
        // This overwrites disposable, so dispose() cancels only the most recent add call.
        disposable = subscribe2(api.addVehicleForOwner(SessionPrefs.getAuthToken(),requestBody), new AddVehicleResponseCallback(this,callback), new AddVehicleErrorHandler(this,callback));
    }
}
