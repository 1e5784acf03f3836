/*
 * Fetches the details of one message by its id. getInformationDetail wraps the id in a JSON body
 * and posts it through ApiService.getInformationDetail. Replies are routed to
 * InformationDetailHandler and failures to InformationDetailErrorHandler, and the subscription is
 * kept in the inherited disposable field.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetInformationDetailAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationDetailService extends BaseRequest {

    /**
     * One shared instance, created on first use.
     */
    public static InformationDetailService getInstance() {
        if (instance == null) {
            instance = new InformationDetailService();
        }
        return instance;
    }

    private static InformationDetailService instance;
    private ApiService apiService = RetrofitClient.getInstance().getApiService();

    private InformationDetailService() {
    }

    /**
     * 获取消息详情
     *
     * @param id       消息ID
     * @param callback Callback
     */
    public void getInformationDetail(long id, YXProtocolCallback<GetInformationDetailAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            // A JSON failure is only logged, and the request is still sent.
            e.printStackTrace();
        }
        // Unlike the other services here, no auth token is passed; only the body goes to the API.
        // Each call replaces the stored disposable.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // 1.提交请求
        disposable = subscribe2(apiService.getInformationDetail(requestBody),
                new InformationDetailHandler(this, callback),
                new InformationDetailErrorHandler(this, callback));
    }

}
