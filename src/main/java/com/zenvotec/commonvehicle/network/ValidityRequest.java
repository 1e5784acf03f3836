/*
 * Singleton that asks the server whether an enterprise id is allowed for the calling app package.
 * It keeps the outcome in two flags that its consumers update. valid becomes true only after a
 * reply with rc 0, and requesting is set by the consumers when the reply or the error arrives.
 */
package com.zenvotec.commonvehicle.network;

import android.content.Context;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;
import com.zenvotec.commonvehicle.responsebean.BaseAckBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidityRequest extends BaseRequest {
    private ProtocolService service;
    private static ValidityRequest instance;
    /**
     * False until a successful reply arrives. A later failed request does not change it, so an
     * earlier true stays in place.
     */
    private boolean valid;
    private boolean requesting;

    private ValidityRequest() {
        service = ApiClient.getInstance().getService();
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isRequesting() {
        return requesting;
    }

    public static ValidityRequest getInstance() {
        if (instance == null) instance = new ValidityRequest();
        return instance;
    }


    public void checkValidity(String eId, Context context, YXProtocolCallback<BaseAckBean> callback) {
        final JSONObject json = new JSONObject();
        try {
            json.put("eId", eId);
            // context must be non-null; the calling app's package name is sent alongside the id.
            json.put("packageName", context.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString());

        // The disposable field is overwritten per call, and stopCheckEnterpriseValidity disposes
        // only this latest check.
        disposable = service.checkValidity(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ValidityResponseConsumer(this, callback), new ValidityErrorConsumer(this, callback));
    }

    /**
     * These setters are package-private, so only the consumers in this package change the flags.
     */
    void setRequesting(boolean requesting) {
        this.requesting = requesting;
    }

    void setValid(boolean valid) {
        this.valid = valid;
    }
}
