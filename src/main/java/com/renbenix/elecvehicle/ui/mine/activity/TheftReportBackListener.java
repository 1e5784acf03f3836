/*
 * Click listener for the back button that closes TheftReportActivity; initView installs it on
 * mButtonLeft.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class TheftReportBackListener extends ClickListener {
  final TheftReportActivity activity;

  TheftReportBackListener(TheftReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleClick(View v) {
    activity.finish();
  }
}
