/*
 * Back-button handler for the driving score report: any click finishes DriveScoreReportActivity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class DriveScoreBackListener extends ClickListener {
  final DriveScoreReportActivity activity;

  DriveScoreBackListener(DriveScoreReportActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
