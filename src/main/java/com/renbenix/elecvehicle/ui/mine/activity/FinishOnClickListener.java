/*
 * Click listener that closes the given TrafficSavetyActivity by calling its finish() whenever the
 * view it is attached to is tapped.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class FinishOnClickListener extends ClickListener {
  final TrafficSavetyActivity activity;

  FinishOnClickListener(TrafficSavetyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
