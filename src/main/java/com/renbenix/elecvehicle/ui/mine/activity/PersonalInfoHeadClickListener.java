/*
 * Forwards a debounced click on the head row of the personal-info screen to the activity's
 * onLlHeadClicked method. Rapid repeat clicks are dropped by the base class.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalInfoHeadClickListener extends DebouncingOnClickListener {
  final PersonalInfoActivity_ViewBinding binding;
  final PersonalInfoActivity activity;

  PersonalInfoHeadClickListener(PersonalInfoActivity_ViewBinding binding, PersonalInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onLlHeadClicked();
  }
}
