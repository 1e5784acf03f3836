/*
 * Back-button handler for the notice list screen; any click on its view calls finish on that
 * activity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class InfoMessageBackListener extends ClickListener {
    final InfoMessageActivity activity;

    InfoMessageBackListener(InfoMessageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.finish();
    }
}
