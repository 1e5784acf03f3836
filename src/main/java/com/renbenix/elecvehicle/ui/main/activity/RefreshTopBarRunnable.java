/*
 * Runnable that re-enables controls and then hides the top banner; the whole run is skipped when
 * relaTop is null, so enableControls is not called in that case.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.view.View;

class RefreshTopBarRunnable implements Runnable {
    final MainFragment fragment;

    RefreshTopBarRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (null == fragment.relaTop) {
            return;
        }
        fragment.enableControls();
        fragment.relaTop.setVisibility(View.GONE);
    }
}
