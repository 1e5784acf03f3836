/*
 * Closes the message detail screen when the bound view is clicked, by finishing the activity it
 * was built with.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class MessageDetailBackListener extends ClickListener {
  final MessageDetailActivity activity;

  MessageDetailBackListener(MessageDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(View view) {
    activity.finish();
  }
}
