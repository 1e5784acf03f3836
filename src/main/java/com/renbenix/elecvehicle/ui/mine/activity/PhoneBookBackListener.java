/*
 * Back-button handler for the phone book screen: any click finishes PhoneBookActivity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class PhoneBookBackListener extends ClickListener {
  final PhoneBookActivity activity;

  PhoneBookBackListener(PhoneBookActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
