/*
 * Sends item clicks from the paged trip list to TripListActivity.onPageListItemClickListener and
 * passes all four arguments through unchanged.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.AdapterView;

class PageListItemClickListener implements AdapterView.OnItemClickListener {
    final TripListActivity_ViewBinding binding;
    final TripListActivity activity;

    PageListItemClickListener(TripListActivity_ViewBinding binding,
                              TripListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The binding field is kept only so the generated view binding can hold this listener.
        activity.onPageListItemClickListener(parent, view, position, id);
    }
}
