/*
 * Sends a user id, an address, coordinates and an alarm distance as a JSON body to the
 * home-address call with the stored auth token. AlarmSettingHandler and AlarmSettingErrorHandler
 * forward the outcome to the caller's callback.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeAddressSetter extends BaseRequest {
    private static HomeAddressSetter instance;
    private ApiService apiService;

    private HomeAddressSetter() {
        apiService = RetrofitClient.getInstance().getApiService();
    }

    public static HomeAddressSetter getInstance() {
        if (instance == null) {
            instance = new HomeAddressSetter();
        }
        return instance;
    }

    public void setAlarmSetting(long uid, String address, double lon, double lat, double alarmDistance,
                                YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("address", address);
            // JSONObject rejects NaN or infinite doubles, so a NaN lon throws here and skips lat
            // and alarmDistance.
            jsonObject.put("lon", lon);
            jsonObject.put("lat", lat);
            // The distance is sent as a string, so 500.0 becomes "500.0" rather than a JSON
            // number.
            jsonObject.put("alarmDistance", alarmDistance + "");
        } catch (JSONException e) {
            // The exception is only printed and the partial body is still sent.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = subscribe2(apiService.setHomeAddress(SessionPrefs.getAuthToken(), requestBody),
                new AlarmSettingHandler(this, callback), new AlarmSettingErrorHandler(this, callback));
    }
}
