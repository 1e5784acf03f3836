package com.renbenix.elecvehicle.ui.main.activity;

import android.view.View;

/**
 * Hides the banner only; unlike HideTopBarRunnable, controls are left as they are.
 */
class HideTopLayoutRunnable2 implements Runnable {
    final MainFragment fragment;

    HideTopLayoutRunnable2(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (null == fragment.relaTop) {
            return;
        }
        fragment.relaTop.setVisibility(View.GONE);
    }
}
