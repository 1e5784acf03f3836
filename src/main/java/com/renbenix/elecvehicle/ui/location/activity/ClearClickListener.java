/*
 * Debounced click listener that passes the clicked view to
 * POISearchResultActivity.onClearClickListener.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearClickListener extends DebouncingOnClickListener {
  final POISearchResultActivity_ViewBinding binding;
final POISearchResultActivity activity;

  ClearClickListener( POISearchResultActivity_ViewBinding binding, POISearchResultActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view is forwarded unchanged, because this activity handler takes it as an argument.
    activity.onClearClickListener(view);
  }
}
