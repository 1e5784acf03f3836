/*
 * Runnable that puts the find-vehicle icon back to its idle image, hides the top banner and
 * re-enables controls, all skipped when relaTop is null.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.view.View;

import com.renbenix.elecvehicle.R;

class ResetFindVehicleRunnable implements Runnable {
    final MainFragment fragment;

    ResetFindVehicleRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (null == fragment.relaTop)  return;
        fragment.ivFindVehicle.setImageResource(R.drawable.icon_no_find_main);
        fragment.relaTop.setVisibility(View.GONE);
        fragment.enableControls();
    }
}
