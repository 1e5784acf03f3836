/*
 * Confirm callback that ends the virtual tour: it stores false under the virtual_tours preference,
 * then finishes the fragment's host activity.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import app.util.PrefHelper;

import com.yx.framework.views.MessageDialog;

class LocationTourDismissListener implements MessageDialog.ConfirmCallback {
    final LocationNewFragment fragment;

    LocationTourDismissListener(LocationNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        PrefHelper.putBoolean("virtual_tours", false);
        fragment.activity.finish();
    }
}
