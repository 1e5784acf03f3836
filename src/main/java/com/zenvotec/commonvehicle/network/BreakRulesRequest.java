/*
 * Singleton serving two break-rules queries: by page over a date range, and by month. Each posts a
 * JSON body to its own endpoint with its own consumer pair. Both methods write the same inherited
 * disposable field, so the object tracks only one pending fetch at a time.
 */
package com.zenvotec.commonvehicle.network;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;
import com.zenvotec.commonvehicle.responsebean.GetBreakRulesAckBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BreakRulesRequest extends BaseRequest {
    private ProtocolService service;
    private static BreakRulesRequest instance;

    private BreakRulesRequest() {
        service = ApiClient.getInstance().getService();
    }

    public static BreakRulesRequest getInstance() {
        if (instance == null) instance = new BreakRulesRequest();
        return instance;
    }


    public void fetchPageBreakRules(String vin, String start, String end, int pageNum,
                                    int pageSize, YXProtocolCallback<GetBreakRulesAckBean> callback) {
        final JSONObject json = new JSONObject();
        try {
            json.put("vin", vin);
            // start must not be null, because equals is called on it. An empty string drops the
            // key so the query has no lower bound, unlike the accidents request, which drops it on
            // null.
            if (!start.equals("")) json.put("start", start);
            json.put("end", end);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString());

        // This replaces any earlier disposable without disposing it. A previous page or month
        // fetch therefore keeps running and can still call its own callback.
        disposable = service.fetchPageBreakRules(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageBreakRulesResponseConsumer(this, callback),
                                new PageBreakRulesErrorConsumer(this, callback));
    }

    public void fetchMonthBreakRules(String vin, String queryMonth,
                                     YXProtocolCallback<GetBreakRulesAckBean> callback) {
        final JSONObject json = new JSONObject();
        try {
            json.put("vin", vin);
            // queryMonth is sent exactly as given; its format is not checked here.
            json.put("queryMonth", queryMonth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString());

        // A month fetch overwrites a pending page fetch's disposable in the same way.
        disposable = service.fetchMonthBreakRules(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MonthBreakRulesResponseConsumer(this, callback),
                        new MonthBreakRulesErrorConsumer(this, callback));
    }

    /**
     * Behaves like the inherited dispose, cancelling only the most recent fetch of either kind.
     */
    @Override
    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
