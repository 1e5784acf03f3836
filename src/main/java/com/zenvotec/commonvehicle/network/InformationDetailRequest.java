/*
 * Singleton that posts a single id to the information detail endpoint. The decoded detail or the
 * error is delivered through its consumer pair on the main thread.
 */
package com.zenvotec.commonvehicle.network;

import android.util.Log;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;
import com.zenvotec.commonvehicle.responsebean.DnInformationDetailAck;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationDetailRequest extends BaseRequest {
    private ProtocolService service;
    private static InformationDetailRequest instance;

    private InformationDetailRequest() {
        service = ApiClient.getInstance().getService();
    }

    public static InformationDetailRequest getInstance() {
        if (instance == null) instance = new InformationDetailRequest();
        return instance;
    }


    public void fetchInformationDetail(long id, YXProtocolCallback<DnInformationDetailAck> callback) {
        final JSONObject json = new JSONObject();
        try {
            // The long id is stored as a JSON number; for example, 42 becomes {"id":42}.
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the body at verbose level under the given tag before it is sent.
        Log.v("getInformationByCity", json.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString());

        // The disposable field is overwritten per call, so stopInformationDetail cancels only the
        // latest lookup. Replies are observed on the main thread.
        disposable = service.fetchInformationDetail(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InformationDetailResponseConsumer(this, callback),
                        new InformationDetailErrorConsumer(this, callback));
    }
}
