/*
 * Reads a WeChat user's profile with a GET to the full URL the caller passes, which already holds
 * the token, and Gson parses the reply into WechatUserInfo. The request runs on the io scheduler
 * and the reply arrives on the main thread.
 */
package com.renbenix.elecvehicle.api;

import com.renbenix.elecvehicle.bean.WechatUserInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 微信用户信息: reads the WeChat user's profile with the token (in the URL).
 */
public class WechatUserInfoApi {
    private static WechatUserInfoApi instance;
    private final UserInfoService server = AppServer.create(UserInfoService.class);

    public static WechatUserInfoApi getInstance() {
        if (instance == null) {
            instance = new WechatUserInfoApi();
        }
        return instance;
    }

    public Observable<WechatUserInfo> getUserInfo(String url) {
        return server.get(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    interface UserInfoService {
        @GET
        Observable<WechatUserInfo> get(@Url String url);
    }
}
