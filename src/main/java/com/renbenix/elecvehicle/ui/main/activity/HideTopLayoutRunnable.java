/*
 * Hides the main fragment's top layout when run, and does nothing once unbinding has set relaTop
 * to null.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.view.View;

class HideTopLayoutRunnable implements Runnable {
    final MainFragment fragment;

    HideTopLayoutRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.relaTop == null) {
            return;
        }
        fragment.relaTop.setVisibility(View.GONE);
    }
}
