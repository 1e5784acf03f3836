/*
 * Closes the home-setting screen when the back control is clicked, through the single-click
 * handling of the ClickListener base class.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class SettingHomeBackListener extends ClickListener {
    final SettingHomeActivity activity;

    SettingHomeBackListener(SettingHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        this.activity.finish();
    }
}
