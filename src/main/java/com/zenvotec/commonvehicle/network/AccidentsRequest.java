/*
 * Lazily created singleton that turns accident query parameters into a JSON POST body and
 * subscribes to the accidents endpoint. The decoded reply or the error goes to the consumer pair
 * on the Android main thread.
 */
package com.zenvotec.commonvehicle.network;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;
import com.zenvotec.commonvehicle.responsebean.GetAccidentsAckBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AccidentsRequest extends BaseRequest {
    private ProtocolService service;
    private static AccidentsRequest instance;

    private AccidentsRequest() {
        service = ApiClient.getInstance().getService();
    }

    /**
     * The first call builds the instance, which also builds the shared ApiClient if it does not
     * exist yet.
     */
    public static AccidentsRequest getInstance() {
        if (instance == null) instance = new AccidentsRequest();
        return instance;
    }


    public void fetchAccidents(String vin, String start, String end, int pageNum, int pageSize,
                               YXProtocolCallback<GetAccidentsAckBean> callback) {
        final JSONObject json = new JSONObject();
        try {
            json.put("vin", vin);
            // A null start leaves the key out of the body, so the query has no lower bound. The
            // end value is put as given, and org.json removes a key when put is called with null.
            if (start != null) {
                json.put("start", start);
            }
            json.put("end", end);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString());

        // The disposable field is overwritten on each call, so dispose cancels only the latest
        // fetch while an earlier one keeps running. Network work runs on the io scheduler and both
        // consumers run on the main thread.
        disposable = service.fetchAccidents(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccidentsResponseConsumer(this, callback), new AccidentsErrorConsumer(this, callback));
    }
}
