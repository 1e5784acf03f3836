/*
 * Fetches one vehicle's details. It posts a JSON body holding only vid to getVehicleDetail with
 * the saved auth token, and VehicleDetailHandler or VehicleDetailErrorHandler reports back to the
 * caller.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleDetailBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleDetailRequest extends BaseRequest {

    private static VehicleDetailRequest instance;
    private ApiService api;

    private VehicleDetailRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    /**
     * Creates the single instance lazily; every caller then shares it and its disposable.
     */
    public static VehicleDetailRequest getInstance() {
        if (instance == null) {
            instance = new VehicleDetailRequest();
        }
        return instance;
    }

    public void requestVehicleDetail(final long vid, final YXProtocolCallback<GetVehicleDetailBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vid", vid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());
        // Each call overwrites disposable, so dispose() cancels only the newest detail request.
        disposable = subscribe2(api.getVehicleDetail(SessionPrefs.getAuthToken(),requestBody), new VehicleDetailHandler(this, callback), new VehicleDetailErrorHandler(this, callback));
    }

}
