/*
 * Finishes the MineSettingActivity given to the constructor when the attached view is clicked,
 * through the ClickListener base's onSingleClick.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class MineSettingCloseListener
        extends ClickListener {

    final MineSettingActivity activity;

    MineSettingCloseListener (MineSettingActivity act) {
        this.activity = act;
    }

    @Override
    public void onSingleClick (View v) {
        activity.finish ();
    }
}
