/*
 * Posts a user's notification subscriptions. uid and the subs array go as JSON to
 * subscribNotification with the auth token. SubscribeHandler also receives the array so it can
 * update the push tag after success; SubscribeErrorHandler reports failures.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeRequest extends BaseRequest {

    private static SubscribeRequest instance;
    private ApiService api;
    /**
     * Holds this class's in-flight call; requestSubscribe stores its subscription here rather than
     * in the inherited disposable.
     */
    private Disposable subscription;

    private SubscribeRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static SubscribeRequest getInstance() {
        if (instance == null) {
            instance = new SubscribeRequest();
        }
        return instance;
    }

    public void requestSubscribe(final long uid, final JSONArray subs, final YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            // The array is nested as a JSON array, so each subscription object keeps its own
            // fields, such as type, in the body.
            jsonObject.put("subs", subs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());
        subscription = subscribe2(api.subscribNotification(SessionPrefs.getAuthToken(),requestBody), new SubscribeHandler(this, callback,subs), new SubscribeErrorHandler(this, callback));
    }

    /**
     * Cancels the stored subscribe call. A cancelled call delivers neither response nor failure,
     * so the push tag stays as it was.
     */
    @Override
    public void dispose() {
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
