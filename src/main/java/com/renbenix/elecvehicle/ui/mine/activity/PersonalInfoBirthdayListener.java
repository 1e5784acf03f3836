/*
 * Debounced click handler on the personal info screen that calls
 * PersonalInfoActivity.onLlBirClicked on each accepted click.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalInfoBirthdayListener extends DebouncingOnClickListener {
  final PersonalInfoActivity_ViewBinding binding;

  final PersonalInfoActivity activity;

  PersonalInfoBirthdayListener(PersonalInfoActivity_ViewBinding binding,
      PersonalInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onLlBirClicked();
  }
}
