/*
 * Back handler for the password-change screen. It finishes the activity and returns to the screen
 * that started it.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class ControllerVehPwdChangeBackListener extends ClickListener {
  final ControllerVehPwdChangeActivity activity;

  ControllerVehPwdChangeBackListener(ControllerVehPwdChangeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSingleClick(View v) {
    activity.finish();
  }
}
