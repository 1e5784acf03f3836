/*
 * Posts a user id as a JSON body to the app-user vehicles call with the stored auth token.
 * VehicleInfoHandler hands the GetVehicleAckBean to the caller's callback, and
 * VehicleInfoErrorHandler hands it any error.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUserVehiclesQuery extends BaseRequest {
    private static AppUserVehiclesQuery instance;
    private ApiService apiService;

    private AppUserVehiclesQuery() {
        apiService = RetrofitClient.getInstance().getApiService();
    }

    /**
     * Builds the instance on the first call and returns that same object afterwards.
     */
    public static AppUserVehiclesQuery getInstance() {
        if (instance == null) {
            instance = new AppUserVehiclesQuery();
        }
        return instance;
    }

    public void queryVehicle(long uid, YXProtocolCallback<GetVehicleAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body holds only "uid", so uid 42 is sent as {"uid":42}.
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The auth token is read at send time, and the new subscription overwrites the inherited
        // disposable field.
        disposable = subscribe2(apiService.getAppUserVehicles(SessionPrefs.getAuthToken(), requestBody),
                new VehicleInfoHandler(this, callback), new VehicleInfoErrorHandler(this, callback));
    }

}
