// Stand-in for the Tencent QQ open SDK (a sign-in service, not on Maven Central). login() asks the QQ app for
// authorization (request 11101); the QQ app's answer comes back through onActivityResultData as the token JSON.
// authorize stands for the QQ app: it keeps the account's profile and hands out that token JSON.
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    /** The intent extra of the QQ app's answer holding the token JSON. */
    public static final String KEY_RESPONSE = "key_response";

    /** access token -> profile of the QQ account that authorized it */
    private static final Map<String, JSONObject> PROFILES = new HashMap<>();

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        // This builds a new object on each call, while the SDK keeps one shared instance for the
        // app id.
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent("com.tencent.open.agent.AUTHORIZE").setPackage(QQ_PACKAGE)
                .putExtra("client_id", token.getAppId()).putExtra("scope", scope);
        try {
            activity.startActivityForResult(intent, REQUEST_LOGIN);
        } catch (ActivityNotFoundException e) {
            listener.onError(new UiError(-1, "QQ not installed", null));
            return -1;
        }
        return 0;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN || listener == null) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onCancel();
            return true;
        }
        String response = data.getStringExtra(KEY_RESPONSE);
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException | NullPointerException e) {
            listener.onError(new UiError(-4, "bad response", response));
        }
        return true;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }

    /** The QQ app: the account authorizes the app; returns the token JSON it sends back (under KEY_RESPONSE). */
    public static synchronized String authorize(String openId, String nickname, String gender) {
        try {
            String accessToken = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            PROFILES.put(accessToken, new JSONObject().put("ret", 0).put("msg", "").put("openid", openId)
                    .put("nickname", nickname).put("gender", gender));
            return new JSONObject().put("ret", 0).put("openid", openId).put("access_token", accessToken)
                    .put("expires_in", 7776000).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The profile Tencent's server gives for a token and open id, null when no account authorized them. */
    public static synchronized JSONObject profile(String accessToken, String openId) {
        JSONObject p = PROFILES.get(accessToken);
        return p != null && openId.equals(p.optString("openid")) ? p : null;
    }
}
