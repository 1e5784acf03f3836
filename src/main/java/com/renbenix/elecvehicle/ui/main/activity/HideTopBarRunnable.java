/*
 * Runnable that hides the top banner and then re-enables the fragment's controls; when relaTop is
 * null it returns early, so enableControls is not called either.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.view.View;

class HideTopBarRunnable implements Runnable {
    final MainFragment fragment;

    HideTopBarRunnable(MainFragment owner) {
        fragment = owner;
    }

    @Override
    public void run() {
        if (null == fragment.relaTop) {
            return;
        }
        fragment.relaTop.setVisibility(View.GONE);
        fragment.enableControls();
    }
}
