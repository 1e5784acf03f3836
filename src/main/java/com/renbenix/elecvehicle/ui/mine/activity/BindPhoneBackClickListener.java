/*
 * Click handler that closes the held BindPhoneActivity by calling finish() on it when its view is
 * tapped.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class BindPhoneBackClickListener extends ClickListener {
  final BindPhoneActivity activity;

  BindPhoneBackClickListener(BindPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
