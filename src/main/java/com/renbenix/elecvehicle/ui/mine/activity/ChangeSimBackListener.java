/*
 * Back-button handler for ChangeSimActivity that hides the soft keyboard before finishing the
 * activity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.yx.framework.views.ClickListener;

class ChangeSimBackListener extends ClickListener {
  final ChangeSimActivity activity;

  ChangeSimBackListener(ChangeSimActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSingleClick(View v) {
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // The token of mButtonLeft identifies the window whose keyboard is hidden. HIDE_NOT_ALWAYS
    // leaves a keyboard that was shown with SHOW_FORCED on screen.
    imm.hideSoftInputFromWindow(activity.mButtonLeft.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    activity.finish();
  }
}
