/*
 * Debounced click adapter that calls RegisterActivity.privacyPolicyClicked with the clicked view.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks the same way as PrivacyPolicyClickListener, so both targets open the same
 * handler.
 */
class RegisterPrivacyPolicyClickListener extends DebouncingOnClickListener {
  final RegisterActivity_ViewBinding binding;
  final RegisterActivity activity;

  RegisterPrivacyPolicyClickListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Every click reaching doClick is forwarded; ButterKnife's DebouncingOnClickListener drops
    // repeats until the main thread re-enables clicks.
    this.activity.privacyPolicyClicked(view);
  }
}
