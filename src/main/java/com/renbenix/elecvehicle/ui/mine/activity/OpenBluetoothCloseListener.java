/*
 * Dialog cancel callback that finishes OpenBluetoothActivity, closing the screen when the prompt
 * is dismissed.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class OpenBluetoothCloseListener implements MessageDialog.CancelCallback {
    final OpenBluetoothActivity activity;

    OpenBluetoothCloseListener(OpenBluetoothActivity view) {
        activity = view;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
