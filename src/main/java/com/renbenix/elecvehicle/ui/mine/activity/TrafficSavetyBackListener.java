/*
 * Back-button handler that moves the activity's web view one page back in its history instead of
 * finishing the activity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class TrafficSavetyBackListener extends ClickListener {
    final TrafficSavetyActivity activity;

    TrafficSavetyBackListener(TrafficSavetyActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.mWebView.goBack();
    }
}
