/*
 * Back-button handler for the notice detail screen; any click on its view calls finish on that
 * activity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class InfoMessageDetailBackListener extends ClickListener {
    final InfoMessageDetailActivity activity;

    InfoMessageDetailBackListener(InfoMessageDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.finish();
    }
}
