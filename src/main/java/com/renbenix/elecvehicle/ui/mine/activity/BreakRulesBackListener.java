/*
 * Back-button handler for the break rules inquiry screen; any click on its view calls finish on
 * that activity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class BreakRulesBackListener extends ClickListener {
    final BreakRulesInquiryActivity activity;

    BreakRulesBackListener(BreakRulesInquiryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.finish();
    }
}
