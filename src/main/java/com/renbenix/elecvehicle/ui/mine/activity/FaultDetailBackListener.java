/*
 * Back-button handler for the fault detail screen: any click finishes FaultDetailActivity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class FaultDetailBackListener extends ClickListener {
  final FaultDetailActivity activity;

  FaultDetailBackListener(FaultDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
