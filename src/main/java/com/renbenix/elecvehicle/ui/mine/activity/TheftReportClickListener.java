/*
 * Debounced click listener that calls TheftReportActivity.lossReport with no arguments, ignoring
 * the clicked view. The binding reference is stored but not read here.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TheftReportClickListener extends DebouncingOnClickListener {
  final TheftReportActivity_ViewBinding binding;
  final TheftReportActivity activity;

  TheftReportClickListener(TheftReportActivity_ViewBinding binding, TheftReportActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.lossReport(
    );
  }
}
