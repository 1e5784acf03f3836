/*
 * A QQ login listener of LoginActivity that only writes the JSON result it receives to the error
 * log under LoginActivity.TAG.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import android.util.Log;

import org.json.JSONObject;

class LoginJsonLogCallback extends LoginActivity.QqLoginListener {
    final LoginActivity activity;

    LoginJsonLogCallback(LoginActivity activity) {
        // QqLoginListener is an inner class, so its constructor needs the enclosing LoginActivity
        // passed this way.
        activity.super();
        this.activity = activity;
    }

    @Override
    protected void onQqJsonResult(JSONObject json) {
        Log.e(LoginActivity.TAG, "values = " + json.toString());
    }
}
