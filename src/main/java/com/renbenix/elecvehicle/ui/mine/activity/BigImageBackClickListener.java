/*
 * Debounced click adapter from a view bound in BigImageActivity_ViewBinding to
 * BigImageActivity.onViewClicked.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each debounced click, with the clicked view, to BigImageActivity.onViewClicked.
 */
class BigImageBackClickListener extends DebouncingOnClickListener {
  final BigImageActivity_ViewBinding binding;

  final BigImageActivity activity;

  BigImageBackClickListener(BigImageActivity_ViewBinding binding, BigImageActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed on so onViewClicked can tell which view was pressed.
    activity.onViewClicked(view);
  }
}
