/*
 * Click handler that finishes its WebUrlActivity each time doClick runs, so the attached view acts
 * as a back button.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class WebUrlBackListener extends ClickListener {
  final WebUrlActivity activity;

  WebUrlBackListener(WebUrlActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.finish();
  }
}
