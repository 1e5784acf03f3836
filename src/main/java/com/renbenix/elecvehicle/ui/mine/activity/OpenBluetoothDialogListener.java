/*
 * Dialog cancel callback that finishes OpenBluetoothActivity, so dismissing this dialog also
 * closes the screen.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class OpenBluetoothDialogListener implements MessageDialog.CancelCallback {
    final OpenBluetoothActivity activity;

    OpenBluetoothDialogListener(OpenBluetoothActivity view) {
        activity = view;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
