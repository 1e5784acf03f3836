/*
 * Declares the Retrofit endpoints for vehicle control and version lookup, and builds clients for
 * them and for the WeChat services. create reads the "ip" preference on every call and falls back
 * to AppUtils.getServerUrl when that value is empty. Every client gets 15 s connect and read
 * timeouts, Gson parsing and RxJava2 Observables. json wraps a JSONObject as a UTF-8 JSON body for
 * the POST endpoints.
 */
package com.renbenix.elecvehicle.api;

import com.renbenix.elecvehicle.bean.VersionBean;
import com.yx.framework.common.BaseBean;
import com.zenvotec.enterprisevehicle.util.AppUtils;

import app.util.PrefHelper;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The app's own calls: vehicle control and version on the server kept under the "ip" preference.
 * create also serves the WeChat calls, which name their full URLs.
 */
interface AppServer {

    /**
     * The token travels in the AUTHTOKEN header, apart from the JSON body.
     */
    @POST("vehicleControl.do")
    Observable<BaseBean> sendControl(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    @POST("getVersion.do")
    Observable<VersionBean> getVersion(@Body RequestBody body);

    @POST("getBrandVersion.do")
    Observable<VersionBean> getBrandVersion(@Body RequestBody body);

    /**
     * Each call builds a new OkHttpClient. The APIs keep the result in a field, so a later change
     * to "ip" reaches only clients built after it.
     */
    static <T> T create(Class<T> service) {
        String url = PrefHelper.getString("ip");
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(url.isEmpty() ? AppUtils.getServerUrl() : url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(service);
    }

    static RequestBody json(JSONObject json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
    }
}
