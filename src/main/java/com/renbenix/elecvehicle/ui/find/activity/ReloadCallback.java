/*
 * Timer callback that FindFragment's DelayedAction fires after a page load error; when it fires,
 * it cancels the fragment's shared reloadHelper.
 */
package com.renbenix.elecvehicle.ui.find.activity;

import app.timer.Callback;

class ReloadCallback implements Callback {

    final FindFragment fragment;

    ReloadCallback(FindFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFire(Object value) {
        fragment.reloadHelper.cancel();
    }
}
