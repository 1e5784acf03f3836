/*
 * Closes BreakRulesDetailActivity when the framework ClickListener reports a click on the view it
 * is attached to.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class BreakRulesBackClickListener extends ClickListener {
  final BreakRulesDetailActivity activity;

  BreakRulesBackClickListener(BreakRulesDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(View view) {
    // Only this activity is finished.
    activity.finish();
  }
}
