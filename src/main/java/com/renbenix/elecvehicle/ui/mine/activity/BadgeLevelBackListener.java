/*
 * Closes the badge level screen: a click on the view this listener is attached to calls finish on
 * the held activity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class BadgeLevelBackListener extends ClickListener {
    final BadgeLevelActivity activity;

    BadgeLevelBackListener(BadgeLevelActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.finish();
    }
}
