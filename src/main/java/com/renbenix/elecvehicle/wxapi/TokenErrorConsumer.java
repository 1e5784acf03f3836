/*
 * Receives the error from the WeChat access-token request subscribed in WXEntryActivity.onResp and
 * only writes the throwable's text to the app log directory, so the login flow stops there.
 */
package com.renbenix.elecvehicle.wxapi;

import app.util.ErrorLogUtil;

import com.renbenix.elecvehicle.config.AppConfig;

import io.reactivex.functions.Consumer;

class TokenErrorConsumer implements Consumer<Throwable> {
    final WXEntryActivity activity;

    TokenErrorConsumer(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorLogUtil.log(AppConfig.LOG_DIR, "throwable=" + throwable.toString());
    }
}
