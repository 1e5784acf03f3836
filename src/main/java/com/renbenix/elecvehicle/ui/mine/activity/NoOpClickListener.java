/*
 * Message-dialog confirm callback whose onClick does nothing; it only keeps the
 * DeviceItemClickListener it was built with.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class NoOpClickListener implements MessageDialog.ConfirmCallback {
    final DeviceItemClickListener itemClickListener;

    NoOpClickListener(DeviceItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onClick() {
    }
}
