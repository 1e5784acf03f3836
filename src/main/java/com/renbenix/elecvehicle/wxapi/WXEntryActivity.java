/*
 * Receives WeChat SDK callbacks for a SendAuth login and turns a granted authorization code into a
 * token request. onCreate and onNewIntent hand the incoming intent to the SDK, which then calls
 * onReq or onResp. onResp closes the activity in every branch and, on ERR_OK, builds the
 * access-token URL and subscribes WechatTokenConsumer. That consumer calls buildUserInfoUrl and
 * loadUserInfo, and UserInfoConsumer then broadcasts the result. The two URL fields are templates
 * whose placeholders are replaced in place.
 */
package com.renbenix.elecvehicle.wxapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import app.util.ErrorLogUtil;

import com.renbenix.elecvehicle.api.WechatLoginApi;
import com.renbenix.elecvehicle.api.WechatUserInfoApi;
import com.renbenix.elecvehicle.config.AppConfig;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.share.mm.AbsWXCallbackActivity;

import java.net.URLEncoder;

/**
 * 微信登录回调
 */
public class WXEntryActivity extends AbsWXCallbackActivity {

    private IWXAPI wxApi;
    private BaseResp pendingResp = null;
    private String accessTokenUrl;
    private String userInfoUrl;
    private String appId;
    private String appSecret;

    public WXEntryActivity() {
        super();
        appId = "YOUR_WECHAT_APP_ID";
        // Template whose APPID, SECRET and CODE placeholders are filled by buildAccessTokenUrl.
        accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";
        // Template whose ACCESS_TOKEN and OPENID placeholders are filled by buildUserInfoUrl.
        userInfoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";
        appSecret = "YOUR_WECHAT_APP_SECRET";
    }

    /**
     * 处理微信发出的向第三方应用请求app message
     */
    @Override
    public void onReq(final BaseReq req) {
        // Requests sent from WeChat are not handled; the activity just closes.
        finish();
    }

    /**
     * 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
     * <p>
     * app发送消息给微信，处理返回消息的回调
     */
    @Override
    public void onResp(final BaseResp resp) {
        if (resp != null) {
            ErrorLogUtil.log(AppConfig.LOG_DIR, "resp.errCode=" + resp.errCode);
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
                ErrorLogUtil.log(AppConfig.LOG_DIR, "微信发送被拒绝");
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                ErrorLogUtil.log(AppConfig.LOG_DIR, "微信发送取消");
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK://用户同意
                // finish() only schedules the close, so the token request below is still started
                // from this call.
                finish();
                String accessTokenUrl = buildAccessTokenUrl(((SendAuth.Resp) resp).code);
                ErrorLogUtil.log(AppConfig.LOG_DIR, "get_access_token");
                WechatLoginApi.getInstance().getToken(accessTokenUrl)
                        .subscribe(new WechatTokenConsumer(this), new TokenErrorConsumer(this));
                break;
            default:
                ErrorLogUtil.log(AppConfig.LOG_DIR, "微信发送返回");
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //微信登录
        wxApi = WXAPIFactory.createWXAPI(this, appId, false);
        // The SDK parses the intent and calls back onReq or onResp on this activity.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // setIntent first so later getIntent() calls see the newest intent, not the one that
        // created the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        finish();
    }

    @SuppressLint("CheckResult")
    final void loadUserInfo(String accessToken, String url) {
        WechatUserInfoApi.getInstance().getUserInfo(url).subscribe(new UserInfoConsumer(this, accessToken)
                , new UserInfoErrorConsumer(this));
    }

    /**
     * The field is overwritten with the filled URL, so its placeholders are substituted only once
     * per activity instance.
     */
    final String buildUserInfoUrl(String accToken, String openId) {
        userInfoUrl = userInfoUrl.replace("ACCESS_TOKEN", urlEncode(accToken));
        userInfoUrl = userInfoUrl.replace("OPENID", urlEncode(openId));
        return userInfoUrl;
    }

    /**
     * Same in-place filling as buildUserInfoUrl; each value is URL-encoded first, e.g. a code "a
     * b" becomes "a+b".
     */
    private String buildAccessTokenUrl(String code) {
        accessTokenUrl = accessTokenUrl.replace("APPID", urlEncode(appId));
        accessTokenUrl = accessTokenUrl.replace("SECRET", urlEncode(appSecret));
        accessTokenUrl = accessTokenUrl.replace("CODE", urlEncode(code));
        return accessTokenUrl;
    }

    /**
     * If encoding throws, the input is returned unchanged.
     */
    private String urlEncode(String value) {
        try {
            value = URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
