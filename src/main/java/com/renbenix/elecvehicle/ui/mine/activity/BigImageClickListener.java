/*
 * Forwards debounced clicks from bound views to the activity's onViewClicked, passing the tapped
 * view so the activity can branch on its id.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BigImageClickListener extends DebouncingOnClickListener {
  final BigImageActivity_ViewBinding binding;

  final BigImageActivity activity;

  BigImageClickListener(BigImageActivity_ViewBinding binding, BigImageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
