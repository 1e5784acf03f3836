/*
 * Cancel half of the remove confirmation dialog built by ShareUserRemoveClickListener.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import com.yx.framework.views.MessageDialog;

/**
 * Cancel takes no action here; nothing is removed.
 */
class ShareUserRemoveCancelListener implements MessageDialog.CancelCallback {
    final ShareUserRemoveClickListener holder;

    ShareUserRemoveCancelListener(ShareUserRemoveClickListener h) {
        holder = h;
    }

    /**
     * Empty on purpose, so cancelling leaves the list and the listener untouched.
     */
    @Override
    public void onClick() {
    }
}
