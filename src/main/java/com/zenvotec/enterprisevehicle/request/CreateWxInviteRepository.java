/*
 * Requests an invite code for one user. A JSON body holding only uid is posted with the session
 * token, and the reply or error goes to the caller's callback through WxInviteSuccess or
 * WxInviteFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import android.util.Log;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.CreateWxInviteCodeAckBean;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateWxInviteRepository extends BaseRequest {

    private static final String TAG = "MyJPushMessageReceiver";
    private static CreateWxInviteRepository instance;

    private CreateWxInviteRepository() {

    }

    public static CreateWxInviteRepository getInstance() {
        if (instance == null) {
            instance = new CreateWxInviteRepository();
        }
        return instance;
    }

    /**
     * Initialised while the singleton is constructed, so the first getInstance call also creates
     * RetrofitClient if nothing else has done so yet.
     */
    private ApiService apiService = RetrofitClient.getInstance().getApiService();

    public void createWxInvite(long uid, YXProtocolCallback<CreateWxInviteCodeAckBean> callback) {

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("uid", uid);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("createWxInvite", "uid = " + uid);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        // The subscription is kept in the inherited disposable field, and each call replaces it.
        disposable = subscribe2(apiService.createWxInviteCode(SessionPrefs.getAuthToken(), body),
                new WxInviteSuccess(this, callback),
                new WxInviteFailure(this, callback));
    }
}
