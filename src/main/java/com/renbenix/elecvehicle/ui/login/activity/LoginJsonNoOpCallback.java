/*
 * A QQ login listener that ignores its JSON result; activity.super() binds the inner superclass to
 * the given LoginActivity.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import org.json.JSONObject;

class LoginJsonNoOpCallback extends LoginActivity.QqLoginListener {
    final LoginActivity activity;

    LoginJsonNoOpCallback(LoginActivity activity) {
        activity.super();
        this.activity = activity;
    }

    @Override
    protected void onQqJsonResult(JSONObject json) {
    }
}
