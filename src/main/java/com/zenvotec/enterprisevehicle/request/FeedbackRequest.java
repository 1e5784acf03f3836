/*
 * Builds the JSON body for a fault-feedback submission and posts it through the shared ApiService
 * with the stored auth token, routing the outcome to FeedbackSuccess or FeedbackFailure. One
 * lazily created instance is reused, and each call stores its subscription in the inherited
 * disposable field so it can be cancelled later.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.OnlineFeedbackBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class FeedbackRequest extends BaseRequest {
    private final ApiService api = RetrofitClient.getInstance().getApiService();
    private static FeedbackRequest instance;

    private FeedbackRequest() {
    }

    /**
     * The instance is created on the first call and then shared by every caller.
     */
    public static FeedbackRequest getInstance() {
        if (instance == null) {
            instance = new FeedbackRequest();
        }
        return instance;
    }

    /**
     * 故障反馈
     * @param questionType	问题类型
     * @param vid  为0时不上传
     * @param username 用户名
     * @param linkway	联系方式
     * @param msg	故障描述
     * @param angryLevel	紧急程度
     */
    public void submitFeedback(long uid, int questionType, long vid, String username, String linkway, String msg,
                               byte angryLevel, final YXProtocolCallback<OnlineFeedbackBean> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("questionType", questionType);
            // A vid of 0 means no vehicle, so vid=0 leaves the key out of the body, while vid=5
            // adds "vid":5.
            if (vid != 0) {
                json.put("vid", vid);
            }
            json.put("username", username);
            json.put("linkway", linkway);
            json.put("msg", msg);
            json.put("angryLevel", angryLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        disposable = subscribe2(api.onlineFeedback(SessionPrefs.getAuthToken(), body)
                , new FeedbackSuccess(this, callback), new FeedbackFailure(this, callback));
    }

    @Override
    public void dispose() {
        super.dispose();
    }
}
