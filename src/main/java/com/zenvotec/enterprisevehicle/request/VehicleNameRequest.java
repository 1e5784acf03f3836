/*
 * Renames a vehicle. It posts uid, vid and vehName as JSON to setVehicleName with the saved auth
 * token, and VehicleNameHandler or VehicleNameErrorHandler returns the generic ack or the failure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleNameRequest extends BaseRequest {

    private static VehicleNameRequest instance;
    private ApiService api;

    private VehicleNameRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    /**
     * Creates the shared instance lazily on the first call; later calls return the same object.
     */
    public static VehicleNameRequest getInstance() {
        if (instance == null) {
            instance = new VehicleNameRequest();
        }
        return instance;
    }

    public void requestVehicleName(final long uid, final long vid, final String vehName,final YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("vid", vid);
            jsonObject.put("vehName", vehName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());
        // Overwrites disposable, so dispose() cancels only the most recent rename call.
        disposable = subscribe2(api.setVehicleName(SessionPrefs.getAuthToken(),requestBody), new VehicleNameHandler(this, callback), new VehicleNameErrorHandler(this, callback));
    }
}
