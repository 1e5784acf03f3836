/*
 * Fetches a vehicle's guard configuration. It posts a JSON body holding only vid to
 * getVehGuardConfig with the saved auth token, and routes the reply to
 * VehGuardConfigResponseCallback or VehGuardConfigErrorHandler with the caller's callback.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehGuardConfigBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VehGuardConfigRequest extends BaseRequest{

    private static VehGuardConfigRequest instance;
    private ApiService api;

    private VehGuardConfigRequest(){
        api = RetrofitClient.getInstance().getApiService();
    }

    /**
     * Creates the shared instance on the first call and returns it afterwards.
     */
    public static VehGuardConfigRequest getInstance(){
        if (instance==null){
            instance = new VehGuardConfigRequest();
        }
        return instance;
    }
    public void requestVehGuardConfig(final long vid,
                                      final YXProtocolCallback<GetVehGuardConfigBean> callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vid",vid);
        }catch (JSONException e){
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody= RequestBody.create(JSON,jsonObject.toString());
        // Replaces disposable, so dispose() cancels only the latest configuration call.
        disposable = subscribe2(api.getVehGuardConfig(SessionPrefs.getAuthToken(),requestBody),new VehGuardConfigResponseCallback(this,callback),new VehGuardConfigErrorHandler(this,callback));

    }


}
