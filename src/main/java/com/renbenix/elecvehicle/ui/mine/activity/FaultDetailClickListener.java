/*
 * Debounced click handler on the fault detail screen that forwards each click to
 * FaultDetailActivity.onViewClicked without passing on which view was pressed.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaultDetailClickListener extends DebouncingOnClickListener {
  final FaultDetailActivity_ViewBinding binding;
  final FaultDetailActivity activity;

  FaultDetailClickListener(FaultDetailActivity_ViewBinding binding, FaultDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
