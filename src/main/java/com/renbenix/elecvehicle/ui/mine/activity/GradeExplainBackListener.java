/*
 * Back-button handler for the grade explanation screen; any click on its view calls finish on that
 * activity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class GradeExplainBackListener extends ClickListener {
    final GradeExplainActivity activity;

    GradeExplainBackListener(GradeExplainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.finish();
    }
}
