/*
 * Back handler for the repeat-password screen. It finishes the activity and returns to whichever
 * screen opened it.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class ControllerVehPwdAgainBackListener extends ClickListener {
  final ControllerVehPwdAgainActivity activity;

  ControllerVehPwdAgainBackListener(ControllerVehPwdAgainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSingleClick(View v) {
    activity.finish();
  }
}
