/*
 * Click handler that launches ChoosePointMapActivity from POISearchResultActivity.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.content.Intent;
import android.view.View;

import com.yx.framework.views.ClickListener;

/**
 * Opens the map picker; its point comes back through onActivityResult under REQUEST_POI.
 */
class ChoosePointClickListener extends ClickListener {
    final POISearchResultActivity activity;

    ChoosePointClickListener(POISearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        // It must be started for a result with REQUEST_POI, because that code is how
        // onActivityResult recognises the returned point.
        activity.startActivityForResult(new Intent(activity, ChoosePointMapActivity.class), POISearchResultActivity.REQUEST_POI);
    }
}
