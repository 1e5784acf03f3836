/*
 * Posts a vehicle id as JSON to ApiService.getBattMile with the current auth token, sending parsed
 * replies to BattMileHandler and errors to BattMileFailureCallback. A private constructor and lazy
 * getInstance give one shared requester for every query.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetBattMileAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述
 * 按车辆 id 查询电量里程
 */

public class BattMileRequest extends BaseRequest {

    private static BattMileRequest instance;
    /**
     * Looked up once, when the single instance is first built.
     */
    private ApiService api = RetrofitClient.getInstance().getApiService();

    private BattMileRequest() {

    }

    public static BattMileRequest getInstance() {
        if (instance == null) {
            instance = new BattMileRequest();
        }
        return instance;
    }

    public void queryBattMile(long vid, YXProtocolCallback<GetBattMileAckBean> callback) {
        JSONObject obj = new JSONObject();
        try {
            // For vid 42 the request body is {"vid":42}.
            obj.put("vid", vid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        // Each call overwrites the inherited disposable, so it refers only to the newest request.
        disposable = subscribe2(
                api.getBattMile(SessionPrefs.getAuthToken(), body),
                new BattMileHandler(this,callback),
                new BattMileFailureCallback(this,callback));
    }
}
