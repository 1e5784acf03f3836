/*
 * Sends item clicks from the plain trip list to TripListActivity.onListItemClickListener and
 * passes parent, view, position and id through unchanged.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.AdapterView;

class TripListItemClickListener implements AdapterView.OnItemClickListener {
    final TripListActivity_ViewBinding binding;
    final TripListActivity activity;

    TripListItemClickListener(TripListActivity_ViewBinding binding,
                              TripListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This is the list that TripAddressSearchListener updates when isPageList is false.
        activity.onListItemClickListener(parent, view, position, id);
    }
}
