/*
 * Fetches riding statistics for a vehicle and user by posting vid, uid, queryType and number as
 * JSON to ApiService.getRidingStatistics with the auth token. Parsed replies reach
 * RidingStatisticsSuccessCallback and errors RidingStatisticsFailureCallback; a private
 * constructor keeps one shared requester.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetRidingStatisticsAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述  骑行统计
 *
 */

public class RidingStatisticsRequest extends BaseRequest {

    private static RidingStatisticsRequest instance;
    private ApiService api = RetrofitClient.getInstance().getApiService();

    private RidingStatisticsRequest() {

    }

    public static RidingStatisticsRequest getInstance() {
        if (instance == null) {
            instance = new RidingStatisticsRequest();
        }
        return instance;
    }

    public void queryRidingStatistics(long vid, long uid, byte queryType, int number, YXProtocolCallback<GetRidingStatisticsAckBean> callback) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("vid", vid);
            obj.put("uid", uid);
            // The byte queryType widens to int and is written as a plain JSON number.
            obj.put("queryType", queryType);
            // For vid 3, uid 7, queryType 1 and number 5 the body is
            // {"vid":3,"uid":7,"queryType":1,"number":5}, with key order left to JSONObject.
            obj.put("number", number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        // The inherited disposable is overwritten, so it tracks only this newest query.
        disposable = subscribe2(api.getRidingStatistics(SessionPrefs.getAuthToken(), body),
                new RidingStatisticsSuccessCallback(this ,callback),
                new RidingStatisticsFailureCallback(this ,callback));
    }
}
