/*
 * Closes the point-picking map screen when the bound view is clicked, by calling finish() on
 * ChoosePointMapActivity.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class ChoosePointMapCloseListener extends ClickListener {
    final ChoosePointMapActivity activity;

    ChoosePointMapCloseListener(ChoosePointMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
