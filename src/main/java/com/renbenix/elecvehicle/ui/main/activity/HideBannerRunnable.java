/*
 * Runnable that hides MainFragment's top banner by setting relaTop to GONE.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.view.View;

/**
 * Hides the banner only; unlike HideTopBarRunnable, controls are left as they are.
 */
class HideBannerRunnable implements Runnable {
    final MainFragment fragment;

    HideBannerRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // When relaTop is null the run does nothing, so it raises no exception without a banner
        // view.
        if (null == fragment.relaTop) {
            return;
        }
        fragment.relaTop.setVisibility(View.GONE);
    }
}
