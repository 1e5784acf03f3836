/*
 * Debounced click handler for a RegisterActivity view: each click that DebouncingOnClickListener
 * lets through calls privacyPolicyClicked with the clicked view. It holds the binding and the
 * activity it was built with.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivacyPolicyClickListener extends DebouncingOnClickListener {
  final RegisterActivity_ViewBinding binding;
  final RegisterActivity activity;

  PrivacyPolicyClickListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.privacyPolicyClicked(view);
  }
}
