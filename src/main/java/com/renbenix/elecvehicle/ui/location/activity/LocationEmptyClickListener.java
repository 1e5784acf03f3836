/*
 * Gives a MessageDialog a cancel callback whose onClick does nothing, so pressing cancel leaves
 * all handling to the dialog.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import com.yx.framework.views.MessageDialog;

class LocationEmptyClickListener implements MessageDialog.CancelCallback {
    final LocationNewFragment fragment;

    LocationEmptyClickListener(LocationNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {

    }
}
