/*
 * Runs to hide the main fragment's top layout; a null relaTop, as left after unbinding, makes it a
 * no-op.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.view.View;

class HideTopLayoutTask implements Runnable {
    final MainFragment fragment;

    HideTopLayoutTask(MainFragment fragment) {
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
