/*
 * Opens the month picker from the fault inquiry title: a click that ClickUtils reports as too fast
 * is ignored; otherwise showMonthPicker runs on the activity and its monthPicker is shown through
 * the support fragment manager with tag "all".
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import app.util.ClickUtils;

import com.renbenix.elecvehicle.R;

    class CarSelectClickListener implements View.OnClickListener {

        final FaultInquiryTitleClickListener host;

        CarSelectClickListener(FaultInquiryTitleClickListener titleClickListener) {
            host = titleClickListener;
        }

        @Override
        public void onClick(View view) {
            if (ClickUtils.isFastClick(R.id.commontitle_textview)) {
                return;
            }
            host.activity.showMonthPicker();
            host.activity.monthPicker.show(host.activity.getSupportFragmentManager(), "all");
        }
    }
