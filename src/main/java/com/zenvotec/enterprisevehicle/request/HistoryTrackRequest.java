/*
 * Requests a vehicle's history track between startTime and endTime. The JSON body holds vid, the
 * two time strings, an optional space and a limit. It is logged, posted with the auth token, and
 * answered through HistoryTracksResponseCallback or HistoryTrackErrorHandler.
 */
package com.zenvotec.enterprisevehicle.request;

import android.util.Log;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetHistoryTracksBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryTrackRequest extends BaseRequest {

    private static HistoryTrackRequest instance;
    private ApiService api;

    private HistoryTrackRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static HistoryTrackRequest getInstance() {
        if (instance == null) {
            instance = new HistoryTrackRequest();
        }
        return instance;
    }

    public void requestHistoryTracks(final long vid, final String startTime, final String endTime, final int space, final int limit, final YXProtocolCallback<GetHistoryTracksBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vid", vid);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            // space is sent only when it is non-zero. For example, with space 0 and limit 100 the
            // body holds vid, startTime, endTime and "limit":100, but no space key.
            if (space != 0) {
                jsonObject.put("space", space);
            }
            jsonObject.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The whole body, time range included, is written to logcat at verbose level under the tag
        // getHistoryTrack.
        Log.v("getHistoryTrack", jsonObject.toString());

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());
        disposable = subscribe2(api.getHistoryTracks(SessionPrefs.getAuthToken(), requestBody), new HistoryTracksResponseCallback(this, callback), new HistoryTrackErrorHandler(this, callback));
    }

    /**
     * Behaves like the inherited dispose: it cancels the latest stored track call, so no callback
     * fires for it.
     */
    @Override
    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
