/*
 * Sends a vehicle id as a JSON body to the battery-detail call with the stored auth token.
 * BattDetailHandler routes the GetBattDetailAckBean to the caller's callback, and
 * BattDetailErrorHandler routes failures to the same callback.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetBattDetailAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BattDetailQuery extends BaseRequest {
    private static BattDetailQuery instance;
    private ApiService apiService;

    private BattDetailQuery() {
        apiService = RetrofitClient.getInstance().getApiService();
    }

    /**
     * Creates the instance on first use; later calls return the same object and its API service.
     */
    public static BattDetailQuery getInstance() {
        if (instance == null) {
            instance = new BattDetailQuery();
        }
        return instance;
    }

    public void queryBattDetail(long vid, YXProtocolCallback<GetBattDetailAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body holds only "vid", so vid 7 is sent as {"vid":7}.
            jsonObject.put("vid", vid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The returned subscription replaces the inherited disposable field.
        disposable = subscribe2(apiService.getBattDetail(SessionPrefs.getAuthToken(), requestBody), new BattDetailHandler(this, callback), new BattDetailErrorHandler(this, callback));
    }
}
