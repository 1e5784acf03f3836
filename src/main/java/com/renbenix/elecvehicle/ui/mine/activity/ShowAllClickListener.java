/*
 * Click handler reached through a break rules toggle listener. Unless ClickUtils reports a fast
 * double click for the title text view's id, it has that listener's activity prepare its month
 * picker, then shows the picker under the tag "all".
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import app.util.ClickUtils;

import com.renbenix.elecvehicle.R;
import com.yx.framework.views.ClickListener;

class ShowAllClickListener extends ClickListener {
    final BreakRulesToggleListener owner;

    ShowAllClickListener(com.renbenix.elecvehicle.ui.mine.activity.BreakRulesToggleListener listener) {
        super();
        owner = listener;
    }

    @Override
    public void onViewClick(View v) {
        if (!ClickUtils.isFastDoubleClick(Integer.valueOf(R.id.commontitle_textview))) {
            owner.activity.showMonthPicker();
            owner.activity.datePicker.show(owner.activity.getSupportFragmentManager(), "all");
        }
    }
}
