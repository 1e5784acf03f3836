/*
 * Click handler built on the framework ClickListener that closes the given SetBirthdayActivity by
 * calling finish.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class SetBirthdayBackClickListener extends ClickListener {

    final SetBirthdayActivity activity;

    SetBirthdayBackClickListener(SetBirthdayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
