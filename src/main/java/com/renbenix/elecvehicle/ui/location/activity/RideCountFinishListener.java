/*
 * A click listener that finishes the RideCountActivity passed to its constructor whenever
 * onSingleClick runs.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class RideCountFinishListener extends ClickListener {

    final RideCountActivity activity;

    RideCountFinishListener(RideCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        activity.finish();
    }
}
