/*
 * Fetches a WeChat access token with a GET to the full URL the caller passes, and Gson parses the
 * reply into WechatToken. The caller builds every parameter into that URL. The request runs on the
 * io scheduler and the reply arrives on the main thread.
 */
package com.renbenix.elecvehicle.api;

import com.renbenix.elecvehicle.bean.WechatToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 微信登录: exchanges the authorization code (in the URL) for an access token.
 */
public class WechatLoginApi {
    private static WechatLoginApi instance;
    private final TokenService server = AppServer.create(TokenService.class);

    public static WechatLoginApi getInstance() {
        if (instance == null) {
            instance = new WechatLoginApi();
        }
        return instance;
    }

    public Observable<WechatToken> getToken(String url) {
        return server.get(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    interface TokenService {
        @GET
        Observable<WechatToken> get(@Url String url);
    }
}
