/*
 * Forwards a debounced click on the plate-number selector to the message activity's selectLpn
 * method. The base class drops repeat clicks that arrive before the first is handled.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PageMessageSelectLpnClickListener extends DebouncingOnClickListener {
  final PageMessageActivity_ViewBinding binding;
  final PageMessageActivity activity;

  PageMessageSelectLpnClickListener(PageMessageActivity_ViewBinding binding, PageMessageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.selectLpn();
  }
}
