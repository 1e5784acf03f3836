/*
 * Debounced click handler that calls RegisterSucActivity.onViewClicked for each click
 * DebouncingOnClickListener lets through, without passing on the view. It holds the binding and
 * the activity it was built with.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSucViewClickListener extends DebouncingOnClickListener {
  final RegisterSucActivity_ViewBinding binding;
  final RegisterSucActivity activity;

  RegisterSucViewClickListener(RegisterSucActivity_ViewBinding binding,
      RegisterSucActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked();
  }
}
