/*
 * Updates one profile field per call. Each setter builds a JSON body of uid plus a single field
 * (nickName, name, sex or birthday) and posts it with the stored auth token to the same
 * setPersonInfo endpoint of the shared ApiService. Each then subscribes through subscribe2 with
 * its own numbered success and failure handler pair that carries the caller's callback. Every
 * setter writes its subscription to disposable, so dispose() cancels only the latest one.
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

/**
 * 用户资料设置API
 */

public class UserInfoApi extends BaseRequest {

    private ApiService apiService;
    private static UserInfoApi instance;

    public static UserInfoApi getInstance() {
        if (instance == null) {
            instance = new UserInfoApi();
        }
        return instance;
    }

    /**
     * Public, unlike the other singletons' constructors, so new UserInfoApi() yields a separate
     * object whose subscriptions the singleton's dispose() does not reach.
     */
    public UserInfoApi() {
        apiService = RetrofitClient.getInstance().getApiService();
    }

    /**
     * 设置用户昵称
     *
     * @param uid 用户uid
     * @param nickName 用户昵称
     * @param callback 结果回调
     */
    public void setNickName(long uid, String nickName, YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);  //用户身份标识
            // Only the field being changed is sent; for example, uid 42 with nickName "Sky" gives
            // {"uid":42,"nickName":"Sky"}.
            jsonObject.put("nickName", nickName);  //昵称
        } catch (JSONException e) {
            // A failed put is only printed; the request still goes out without that key.
            e.printStackTrace();
        }

        //声明RequestBody，方法的参数来声明入参，Map的key作为参数的key
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        //参数一：向服务器发送的令牌，参数二：床架的请求体
        Observable<BaseAckBean> observable = apiService.setPersonInfo(
                SessionPrefs.getAuthToken(), body);
        // Handler pair One belongs to this setter; Two, Three and Four serve the other setters.
        disposable = subscribe2(observable, new AckSuccessHandlerOne(this, callback), new AckFailureHandlerOne(this, callback));
    }

    /**
     * 设置用户姓名
     *
     * @param uid      用户uid
     * @param name     用户姓名
     * @param callback 结果回调
     */
    public void setUserName(long uid, String name, YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);  //用户身份标识
            // Only this key differs from the bodies the other setters send to the same endpoint.
            jsonObject.put("name", name);  //姓名
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //声明RequestBody，方法的参数来声明入参，Map的key作为参数的key
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        //参数一：向服务器发送的令牌，参数二：床架的请求体
        Observable<BaseAckBean> observable = apiService.setPersonInfo(
                SessionPrefs.getAuthToken(), body);
        disposable = subscribe2(observable, new AckSuccessHandlerTwo(this, callback), new AckFailureHandlerTwo(this, callback));
    }

    /**
     * 设置用户性别
     *
     * @param uid 用户uid
     * @param sex 用户性别
     * @param callback 结果回调
     */
    public void setUserSex(long uid, int sex, YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);  //用户身份标识
            // sex is put as a JSON number, not a string, so the int is sent exactly as given.
            jsonObject.put("sex", sex);  //性别
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //声明RequestBody，方法的参数来声明入参，Map的key作为参数的key
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        //参数一：向服务器发送的令牌，参数二：床架的请求体
        Observable<BaseAckBean> observable = apiService.setPersonInfo(
                SessionPrefs.getAuthToken(), body);
        disposable = subscribe2(observable, new AckSuccessHandlerThree(this, callback), new AckFailureHandlerThree(this, callback));
    }

    /**
     * 设置用户生日
     *
     * @param uid 用户uid
     * @param birthday 生日日期
     * @param callback 结果回调
     */
    public void setBirthday(long uid, String birthday, YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);  //用户身份标识
            // birthday goes through as the caller's string, with no format check here.
            jsonObject.put("birthday", birthday);  //生日
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //声明RequestBody，方法的参数来声明入参，Map的key作为参数的key
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        //参数一：向服务器发送的令牌，参数二：床架的请求体
        Observable<BaseAckBean> observable = apiService.setPersonInfo(
                SessionPrefs.getAuthToken(), body);
        disposable = subscribe2(observable, new AckSuccessHandlerFour(this, callback), new AckFailureHandlerFour(this, callback));
    }

    @Override
    public void dispose() {
        // Null until a setter has run, which makes an early dispose() harmless.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
