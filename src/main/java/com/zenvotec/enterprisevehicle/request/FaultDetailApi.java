/*
 * Fetches the details of one fault. getFaultDetail wraps the fault id in a JSON body and posts it
 * with the stored auth token through the shared ApiService. It then subscribes via subscribe2 with
 * a success handler and a failure handler, both of which forward to the caller's callback. The
 * subscription is kept in disposable so dispose() can cancel it.
 */
package com.zenvotec.enterprisevehicle.request;

import android.util.Log;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.FaultDetailAckBean;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FaultDetailApi extends BaseRequest{
    //服务端接口
    private ApiService apiService;

    private static FaultDetailApi instance;
    public static FaultDetailApi getInstance(){
        if (instance == null){   //单例处理
            instance = new FaultDetailApi();
        }
        return instance;
    }

    private FaultDetailApi(){
        apiService = RetrofitClient.getInstance().getApiService(); //网络请求对象
    }
    public void getFaultDetail(String faultId, final YXProtocolCallback<FaultDetailAckBean> callback){
        JSONObject jsonObject = new JSONObject();
        try {
            // If put fails the exception is only printed, and a body without faultId is still
            // sent.
            jsonObject.put("faultId",faultId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("resonse1","json:"+jsonObject.toString()+" callback:"+callback);
        //声明RequestBody，方法的参数来声明入参，Map的key作为参数的key
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        Observable<FaultDetailAckBean> observable = apiService.getFaultDetail(SessionPrefs.getAuthToken(), requestBody);
        // Each call overwrites disposable, so dispose() cancels only the most recent request.
        disposable = subscribe2(observable, new FaultDetailSuccessCallback(this, callback), new FaultDetailFailureCallback(this, callback));
        Log.e("resonse3","mDisposable:"+disposable);
    }
    /**
     * 取消订阅
     */
    @Override
    public void dispose() {
        // Null before the first getFaultDetail call; the guard makes an early dispose() a no-op.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
