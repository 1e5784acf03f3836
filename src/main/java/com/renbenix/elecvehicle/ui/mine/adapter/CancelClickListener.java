/*
 * Cancel handler for the remove-user confirmation; it does nothing, so cancelling leaves the bound
 * users unchanged.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import com.yx.framework.views.MessageDialog;

class CancelClickListener implements MessageDialog.CancelCallback {
    final RemoveUserClickListener parent;

    CancelClickListener(RemoveUserClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick() {

    }
}
