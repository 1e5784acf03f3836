/*
 * Sets up the push SDK and local preferences for the app, then asks the server to validate an
 * enterprise key against this app's package name. register initialises push and SessionPrefs with
 * the given context, stores the context, and posts eId and packageName to checkEnterpriseValidity
 * with no auth token, routing the reply to the Status handler pair.
 */
package com.zenvotec.enterprisevehicle.request;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PushRegistrar extends BaseRequest {
    /**
     * Changes only through setRegistered, which this class never calls itself, so the flag stays
     * false until other package code sets it.
     */
    private boolean registered;
    private boolean debugMode;
    private Context context;
    private ApiService api;
    private static PushRegistrar instance;

    public static PushRegistrar getInstance() {
        if (instance == null) {
            instance = new PushRegistrar();
        }
        return instance;
    }

    private PushRegistrar() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public boolean isRegistered() {
        return registered;
    }

    public boolean isEnabled() {
        return false;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    final void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * Initialises push and the preferences, then sends the enterprise id and package name to the server.
     */
    public void register(String key, Context context, final YXProtocolCallback<BaseAckBean> callback) {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
        setContext(context);
        // SessionPrefs is initialised here under the preference name yxprefs; the other request
        // classes read their auth token from SessionPrefs.
        SessionPrefs.init(context, "yxprefs");
        JSONObject json = new JSONObject();
        try {
            json.put("eId", key);
            json.put("packageName", context.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json.toString());
        disposable = subscribe2(api.checkEnterpriseValidity(body), new StatusResponseObserver(this, callback), new StatusErrorConsumer(this, callback));
    }

    void setRegistered(boolean registered) {
        this.registered = registered;
    }

}
