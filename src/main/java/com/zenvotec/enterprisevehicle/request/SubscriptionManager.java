/*
 * Fetches subscription notifications for a user by posting the uid as JSON with the auth token,
 * running the call on the io scheduler and delivering results on the Android main thread. Unlike
 * the BaseRequest-based requesters it subscribes directly and keeps its own Disposable, which
 * dispose can cancel.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.SubscripNotificationBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述 订阅通知
 *
 */

public class SubscriptionManager {

    private static SubscriptionManager instance;
    /**
     * Resolved once, when getInstance first builds the shared manager.
     */
    private ApiService api = RetrofitClient.getInstance().getApiService();

    private SubscriptionManager() {

    }

    public static SubscriptionManager getInstance() {
        if (instance == null) {
            instance = new SubscriptionManager();
        }
        return instance;
    }

    /**
     * Holds only the most recent subscription started by getSubscripNotification.
     */
    private Disposable subscription;

    /**
     * Cancels that subscription. Does nothing if getSubscripNotification has never run.
     */
    public void dispose() {
        if (subscription!=null) {
            subscription.dispose();
        }
    }

    public void getSubscripNotification(long uid, YXProtocolCallback<SubscripNotificationBean> callback) {
        JSONObject obj = new JSONObject();
        try {
            // For uid 7 the body is {"uid":7}.
            obj.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());

        // Assigning here replaces the earlier reference without disposing it, so a previous
        // request keeps running and can still reach its callback; both handlers run on the main
        // thread because of observeOn.
        subscription = api.getSubscribNotification(SessionPrefs.getAuthToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriptionNotificationCallback(this ,callback),
                        new SubscriptionErrorCallback(this ,callback));
    }
}
