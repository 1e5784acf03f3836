/*
 * Fetches a user's home address. It posts a JSON body holding only uid to getHomeAddress with the
 * saved auth token, and HomeAddressHandler or HomeAddressErrorHandler returns the result to the
 * caller.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetHomeAddressBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeAddressRequest extends BaseRequest {

    private static HomeAddressRequest instance;
    private ApiService api;

    private HomeAddressRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    /**
     * Creates the shared instance lazily; all callers then share it and its disposable.
     */
    public static HomeAddressRequest getInstance() {
        if (instance == null) {
            instance = new HomeAddressRequest();
        }
        return instance;
    }

    public void requestHomeAddress(final long uid, final YXProtocolCallback<GetHomeAddressBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());
        // Storing the new subscription replaces the previous one, so dispose() cancels only this
        // latest call.
        disposable = subscribe2(api.getHomeAddress(SessionPrefs.getAuthToken(), requestBody), new HomeAddressHandler(this, callback), new HomeAddressErrorHandler(this, callback));
    }
}
