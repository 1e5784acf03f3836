/*
 * Posts a user's vehicle state code to the lossReport endpoint with the stored auth token and
 * hands the reply to VehicleStateSuccess or VehicleStateFailure; one shared instance is created on
 * first use.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleStateRequest extends BaseRequest {
    private static VehicleStateRequest instance;
    private ApiService api = RetrofitClient.getInstance().getApiService();

    private VehicleStateRequest() {
    }

    public static VehicleStateRequest getInstance() {
        if (instance == null) {
            instance = new VehicleStateRequest();
        }
        return instance;
    }

    // Sends the given state for the user's vehicle
    public void setVehicleState(long uid, long vid, byte state, final YXProtocolCallback<BaseAckBean> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("vid", vid);
            // state is a byte widened to int when put, so it is written as a plain JSON number.
            json.put("state", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json.toString());
        // The new subscription replaces any earlier one held in disposable.
        disposable = subscribe2(api.lossReport(SessionPrefs.getAuthToken(), body)
                , new VehicleStateSuccess(this, callback), new VehicleStateFailure(this, callback));
    }

}
