/*
 * Back handler for the personal-info screen. It finishes the activity and returns to the screen
 * that opened it.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class PersonalInfoBackListener extends ClickListener {
  final PersonalInfoActivity activity;

  PersonalInfoBackListener(PersonalInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSingleClick(View v) {
    activity.finish();
  }
}
