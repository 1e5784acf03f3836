/*
 * Deletes a vehicle for a user. delVehicle puts uid, vid and isOwner into a JSON body and posts it
 * with the session token. It routes the reply to DelVehicleCallback and any error to
 * DelVehicleErrorConsumer, both of which hold the caller's callback.
 */
package com.zenvotec.enterprisevehicle.request;

import android.util.Log;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DelVehicleRepository extends BaseRequest {

    private static DelVehicleRepository instance;

    private DelVehicleRepository() {

    }

    public static DelVehicleRepository getInstance() {
        if (instance == null) {
            instance = new DelVehicleRepository();
        }
        return instance;
    }

    private ApiService apiService = RetrofitClient.getInstance().getApiService();

    public void delVehicle(long uid, long vid, byte isOwner, YXProtocolCallback<BaseAckBean> callback) {

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("uid", uid);
            jsonObject.put("vid", vid);
            // The byte widens to int for JSONObject.put, so it is sent as a number: uid 7, vid 42
            // and isOwner 1 give {"uid":7,"vid":42,"isOwner":1}.
            jsonObject.put("isOwner", isOwner);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.v("delVehicle", jsonObject.toString());

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        // Only the newest request's subscription stays in disposable.
        disposable = subscribe2(apiService.delVehicle(SessionPrefs.getAuthToken(), body),
                new DelVehicleCallback(this, callback),
                new DelVehicleErrorConsumer(this, callback));
    }
}
