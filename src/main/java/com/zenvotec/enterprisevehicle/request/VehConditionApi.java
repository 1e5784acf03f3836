/*
 * Requests the current condition of one vehicle. getVehCondition posts {"vid":…} with the stored
 * auth token through the shared ApiService. It subscribes via subscribe2 with
 * VehConditionResponseCallback and VehConditionErrorHandler, which forward to the caller. The
 * subscription is stored in the inherited disposable field; this class declares no dispose() of
 * its own.
 */
package com.zenvotec.enterprisevehicle.request;

import android.util.Log;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehConditionAckBean;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VehConditionApi extends BaseRequest {
    //服务端接口
    private ApiService apiService;

    private static VehConditionApi instance;
    public static VehConditionApi getInstance(){
        if (instance == null){   //单例实现
            instance = new VehConditionApi();
        }
        return instance;
    }
    private VehConditionApi(){
        apiService = RetrofitClient.getInstance().getApiService(); //网络请求对象
    }

    public void getVehCondition(long vid, final YXProtocolCallback<GetVehConditionAckBean> callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vid",vid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the exact body at verbose level, for example {"vid":7} for vid 7.
        Log.v("getVehCondition",jsonObject.toString());
        //声明RequestBody，方法的参数来声明入参，Map的key作为参数的key
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        Observable<GetVehConditionAckBean> observable = apiService.getVehCondition(SessionPrefs.getAuthToken(), requestBody);
        // A second call replaces the stored subscription with the new one.
        disposable = subscribe2(observable, new VehConditionResponseCallback(this, callback), new VehConditionErrorHandler(this, callback));


    }
}
