/*
 * Runnable to post with a delay; it hides the fragment's top banner and does nothing if relaTop is
 * null.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.view.View;

class HideRelaTopRunnable implements Runnable {
    final MainFragment fragment;

    HideRelaTopRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (null == fragment.relaTop) return;
        fragment.relaTop.setVisibility(View.GONE);
    }
}
