/*
 * Debounced click handler that calls RegisterSucActivity.toLogin for each click
 * DebouncingOnClickListener lets through; the clicked view is not passed on. It holds the binding
 * and the activity it was built with.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSucLoginClickListener extends DebouncingOnClickListener {
  final RegisterSucActivity_ViewBinding binding;
  final RegisterSucActivity activity;

  RegisterSucLoginClickListener(RegisterSucActivity_ViewBinding binding,
      RegisterSucActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.toLogin();
  }
}
