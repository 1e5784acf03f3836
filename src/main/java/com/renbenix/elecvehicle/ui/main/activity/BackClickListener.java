/*
 * Closes the battery detail screen by finishing the activity it was given whenever the base
 * ClickListener calls onSingleClick.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class BackClickListener extends ClickListener {

    final BattDetailActivity activity;

    BackClickListener(BattDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        activity.finish();
    }
}
