/*
 * Sends a vehicle id and a month string as a JSON body to the monthly bad-driving call with the
 * stored auth token. MonthBadDrivingHandler forwards the BaseAckBean to the caller's callback, and
 * VehicleMonthErrorHandler forwards any error.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MonthBadDrivingQuery extends BaseRequest {
    private static MonthBadDrivingQuery instance;
    private ApiService apiService;

    private MonthBadDrivingQuery() {
        apiService = RetrofitClient.getInstance().getApiService();
    }

    public static MonthBadDrivingQuery getInstance() {
        if (instance == null) {
            instance = new MonthBadDrivingQuery();
        }
        return instance;
    }

    public void queryVehicleMonth(long vid, String queryMonth, YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vid", vid);
            // queryMonth is passed through unchanged; a null value leaves the key out, giving only
            // the "vid" entry.
            jsonObject.put("queryMonth", queryMonth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The auth token is read at send time and the subscription replaces the inherited
        // disposable field.
        disposable = subscribe2(apiService.getMonthBadDrivingBehavior(SessionPrefs.getAuthToken(), requestBody)
                , new MonthBadDrivingHandler(this, callback), new VehicleMonthErrorHandler(this, callback));
    }
}
