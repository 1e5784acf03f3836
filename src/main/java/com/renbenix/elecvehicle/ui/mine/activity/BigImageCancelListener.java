/*
 * Cancel callback for the big image screen's message dialog; its onClick body is empty, so
 * cancelling changes no state.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.MessageDialog;

class BigImageCancelListener implements MessageDialog.CancelCallback {
    final BigImageActivity activity;

    BigImageCancelListener(BigImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {

    }
}
