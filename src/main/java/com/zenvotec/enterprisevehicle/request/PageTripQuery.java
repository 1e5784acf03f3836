/*
 * Requests one page of trips for a vehicle as a JSON body with the stored auth token.
 * PageTripCallback is passed as the success consumer, and PageTripErrorHandler forwards failures
 * to the caller's callback.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetPageTripBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PageTripQuery extends BaseRequest {
    private static PageTripQuery instance;
    private ApiService apiService;

    private PageTripQuery() {
        apiService = RetrofitClient.getInstance().getApiService();
    }

    public static PageTripQuery getInstance() {
        if (instance == null) {
            instance = new PageTripQuery();
        }
        return instance;
    }

    public void queryPageTrip(long vid, String start, String end, int pageNum, int pageSize,
                              YXProtocolCallback<GetPageTripBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The user id comes from SessionPrefs, not from a parameter, so it reflects whichever
            // id is stored at call time.
            jsonObject.put("uid", SessionPrefs.getUserId());
            jsonObject.put("vid", vid);
            // the start time is only sent with the first page
            if (start != null && pageNum == 0) {
                // For example, pageNum 0 with start "S" adds "start":"S", while pageNum 1 or a
                // null start leaves the key out.
                jsonObject.put("start", start);
            }
            // end, pageNum and pageSize are sent on every page; a null end drops that key.
            jsonObject.put("end", end);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = subscribe2(apiService.getPageTrip(SessionPrefs.getAuthToken(), requestBody),
                new PageTripCallback(this, callback), new PageTripErrorHandler(this, callback));
    }
}
