/*
 * Asks the server for the newest version, either for any Android device or for this device's
 * brand. Both requests start from platform(), a new JSON object holding platform "android", and
 * getBrandVersion adds Build.BRAND to it. Calls run on the io scheduler and reply on the main
 * thread.
 */
package com.renbenix.elecvehicle.api;

import android.os.Build;

import com.renbenix.elecvehicle.bean.VersionBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本查询: the newest app version, in general or for this phone's brand.
 */
public class VersionApi {
    private static VersionApi instance;
    /**
     * Built once with the instance, so requests go to the server address that was set at the first
     * getInstance call.
     */
    private final AppServer server = AppServer.create(AppServer.class);

    public static VersionApi getInstance() {
        if (instance == null) {
            instance = new VersionApi();
        }
        return instance;
    }

    public Observable<VersionBean> getVersion() {
        return server.getVersion(AppServer.json(platform()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<VersionBean> getBrandVersion() {
        // platform() returns a new object on every call, so adding "brand" here leaves
        // getVersion's body unchanged.
        JSONObject json = platform();
        try {
            json.put("brand", Build.BRAND);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return server.getBrandVersion(AppServer.json(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private JSONObject platform() {
        JSONObject json = new JSONObject();
        try {
            json.put("platform", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
