/*
 * Uploads raw vehicle data for a vehicle id. uploadVehicleData puts vid and the boxed byte array
 * into a JSON body and posts it with the stored auth token through ApiService.transpTransmission.
 * The reply goes to VehicleDataResponseObserver and errors to VehicleDataErrorConsumer.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleDataService extends BaseRequest {

    /**
     * One shared instance, created on the first call.
     */
    public static VehicleDataService getInstance() {
        if (instance == null) {
            instance = new VehicleDataService();
        }
        return instance;
    }

    private static VehicleDataService instance;
    private ApiService apiService;

    private VehicleDataService() {
        apiService = RetrofitClient.getInstance().getApiService();
    }

    /**
     * 上传车辆数据.
     */
    public void uploadVehicleData(long vid, Byte[] data, YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vid", vid);
            // JSONObject.wrap turns the Byte array into a JSON array, so the bytes are sent as
            // numbers; for example, {1, 2} becomes [1,2].
            jsonObject.put("data", JSONObject.wrap(data));
        } catch (JSONException e) {
            // A JSON failure is only logged, and the body still goes out.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Each call replaces the stored disposable handle.
        disposable = subscribe2(apiService.transpTransmission(SessionPrefs.getAuthToken(), requestBody),
                new VehicleDataResponseObserver(this, callback), new VehicleDataErrorConsumer(this, callback));
    }
}
