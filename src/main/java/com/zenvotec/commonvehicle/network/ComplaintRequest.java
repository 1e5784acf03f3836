/*
 * Singleton that posts a complaint about a vehicle and reports the plain acknowledgement or the
 * error on the main thread. It maps the contact name and phone to the server's linkman and
 * linkMobile keys.
 */
package com.zenvotec.commonvehicle.network;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;
import com.zenvotec.commonvehicle.responsebean.BaseAckBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintRequest extends BaseRequest {
    private ProtocolService service;
    private static ComplaintRequest instance;

    private ComplaintRequest() {
        service = ApiClient.getInstance().getService();
    }

    /**
     * The first call creates the instance and, if needed, the shared ApiClient.
     */
    public static ComplaintRequest getInstance() {
        if (instance == null) instance = new ComplaintRequest();
        return instance;
    }


    public void submitComplaint(String vin, String reason, String contactName, String contactsPhone,
                                YXProtocolCallback<BaseAckBean> callback) {
        final JSONObject json = new JSONObject();
        try {
            json.put("vin", vin);
            json.put("reason", reason);
            // The JSON keys differ from the parameter names and form the wire format, so renaming
            // a key changes what the server receives.
            json.put("linkman", contactName);
            json.put("linkMobile", contactsPhone);
        } catch (JSONException e) {
            // A failed put is only printed, and the complaint is still sent with the keys added so
            // far.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString());

        // The disposable field is overwritten per call, so dispose cancels only the most recent
        // submission.
        disposable = service.submitComplaint(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ComplaintResponseConsumer(this, callback), new ComplaintErrorConsumer(this, callback));
    }
}
