/*
 * Fetches driving data for one vehicle on one date. getTrip builds a JSON body from the stored
 * user id, the date and vid, and posts it with the stored auth token through the shared
 * ApiService. It subscribes via subscribe2 with GetTripResponseCallback and GetTripErrorHandler.
 * The latest subscription is held in disposable for dispose().
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetTripBean;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行程接口
 */

public class TripApi extends BaseRequest {
    //服务端接口
    private ApiService apiService;

    private static TripApi instance;      //自身类
    public static TripApi getInstance(){
        if (instance == null){        //单例实现
            instance = new TripApi();
        }
        return instance;
    }

    private TripApi(){
        apiService = RetrofitClient.getInstance().getApiService();        //网络请求
    }

    /**
     * 获取行车数据
     * @param date 日期
     * @param vid   车辆id
     * @param callback 结果回调
     */
    public void getTrip(String date, long vid, final YXProtocolCallback<GetTripBean> callback){
        JSONObject jsonObject = new JSONObject();
        try {
            // uid comes from SessionPrefs, not from a parameter, so the query always runs as the
            // current session user.
            jsonObject.put("uid", SessionPrefs.getUserId());
            jsonObject.put("date", date);
            jsonObject.put("vid", vid);
        } catch (JSONException e) {
            // The request is still sent if a put fails, carrying only the keys added before it.
            e.printStackTrace();
        }

        //声明RequestBody，方法的参数来声明入参，Map的key作为参数的key
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        Observable<GetTripBean> observable = apiService.getTrip(SessionPrefs.getAuthToken(), requestBody);
        disposable = subscribe2(observable, new GetTripResponseCallback(this, callback), new GetTripErrorHandler(this, callback));
    }

    /**
     * 取消订阅
     */
    @Override
    public void dispose() {
        // Covers the case where dispose() runs before any getTrip call.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
