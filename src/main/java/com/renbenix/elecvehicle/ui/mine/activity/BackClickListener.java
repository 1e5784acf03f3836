/*
 * Handles the back action of the FaultInquiryActivity title bar: onBackClick finishes that
 * activity, so the screen is closed and removed.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

    class BackClickListener extends ClickListener {

        final FaultInquiryActivity activity;

        BackClickListener(FaultInquiryActivity faultInquiryActivity) {
            activity = faultInquiryActivity;
        }

        @Override
        public void onBackClick(View view) {
            activity.finish();
        }
    }
