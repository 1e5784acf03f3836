/*
 * Back-button handler for the set-sex screen; any click on its view calls finish on that activity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class SetSexBackListener extends ClickListener {
    final SetSexActivity activity;

    SetSexBackListener(SetSexActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.finish();
    }
}
