/*
 * Asks whether a login identity is bound. It puts loginType and openId into a JSON body and posts
 * it through isBindWxQQ without the auth token. The reply reaches the caller through
 * BindStatusHandler or BindStatusErrorHandler.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.IsBindWxQQAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BindStatusRequest extends BaseRequest {

    private static BindStatusRequest instance;
    private ApiService api;
    private static final String TAG = "MyJPushMessageReceiver";

    private BindStatusRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    /**
     * Creates the shared instance on first use; later calls reuse it together with its disposable.
     */
    public static BindStatusRequest getInstance() {
        if (instance == null) {
            instance = new BindStatusRequest();
        }
        return instance;
    }

    public void requestBindStatus(final byte loginType, final String openId, YXProtocolCallback<IsBindWxQQAckBean> callback){
        JSONObject jsonObject = new JSONObject();
        try{
            // loginType is a byte, so it is widened and stored as a JSON number; for example, 2 is
            // written as "loginType":2.
            jsonObject.put("loginType",loginType);
            jsonObject.put("openId",openId);
        }catch (JSONException e){
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());
        disposable = subscribe2(api.isBindWxQQ(requestBody),new BindStatusHandler(this,callback),new BindStatusErrorHandler(this,callback));

    }


}
