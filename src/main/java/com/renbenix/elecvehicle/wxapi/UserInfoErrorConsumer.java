/*
 * Receives the error from the user-profile request started by WXEntryActivity.loadUserInfo and
 * only logs the throwable's text, so no success broadcast follows.
 */
package com.renbenix.elecvehicle.wxapi;

import app.util.ErrorLogUtil;

import com.renbenix.elecvehicle.config.AppConfig;

import io.reactivex.functions.Consumer;

class UserInfoErrorConsumer implements Consumer<Throwable> {
    final WXEntryActivity activity;

    UserInfoErrorConsumer(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorLogUtil.log(AppConfig.LOG_DIR, "throwable---" + throwable.toString());
    }
}
