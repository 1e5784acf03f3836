/*
 * Changes a vehicle's guard sensor setting. setGuardSensor posts uid, vid and guardSensor as JSON
 * with the stored auth token to setVehGuardConfig. It subscribes via subscribe2 with
 * VehGuardResponseCallback and VehGuardErrorHandler, which forward to the caller. The subscription
 * lands in the inherited disposable field.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VehGuardApi extends BaseRequest{
    private ApiService apiService;
    private static VehGuardApi instance;
    public static VehGuardApi getInstance()
    {
        if (instance == null)
        {
            instance = new VehGuardApi();
        }
        return instance;
    }
    private VehGuardApi()
    {
        apiService = RetrofitClient.getInstance().getApiService();
    }
    public void setGuardSensor(long uid, long vid, int guardSensor, YXProtocolCallback<BaseAckBean> callback)
    {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("vid",vid);
            // guardSensor is passed through with no range check; uid 1, vid 7 and guardSensor 0
            // give {"uid":1,"vid":7,"guardSensor":0}.
            jsonObject.put("guardSensor", guardSensor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //声明RequestBody，方法的参数来声明入参，Map的key作为参数的key
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        Observable<BaseAckBean> observable = apiService.setVehGuardConfig(SessionPrefs.getAuthToken(), requestBody);
        // The reply is a plain BaseAckBean, not a configuration bean.
        disposable = subscribe2(observable, new VehGuardResponseCallback(this, callback), new VehGuardErrorHandler(this, callback));


    }
}
