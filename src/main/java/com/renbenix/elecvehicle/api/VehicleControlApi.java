/*
 * Posts a vehicle control command as JSON, carrying the session's auth token, and hands back the
 * server's BaseBean. The shared instance builds its Retrofit client once, on first use, so the
 * server address stays fixed after that. The request runs on the io scheduler and the result
 * arrives on the main thread.
 */
package com.renbenix.elecvehicle.api;

import com.yx.framework.common.BaseBean;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器控车: sends a control command for a vehicle; the reply arrives on the main thread.
 */
public class VehicleControlApi {
    private static VehicleControlApi instance;
    private final AppServer server = AppServer.create(AppServer.class);

    public static VehicleControlApi getInstance() {
        if (instance == null) {
            instance = new VehicleControlApi();
        }
        return instance;
    }

    public Observable<BaseBean> sendControl(long vid, int type, int cmd, String password) {
        JSONObject json = new JSONObject();
        try {
            // With Android's JSONObject, put of a null password removes that key instead of
            // storing null, so a null password is left out of the body.
            json.put("vid", vid);
            json.put("type", type);
            json.put("cmd", cmd);
            json.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The token is read when sendControl is called, but nothing is sent until the Observable
        // is subscribed.
        return server.sendControl(SessionPrefs.getAuthToken(), AppServer.json(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
