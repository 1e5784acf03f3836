/*
 * Confirm callback for a message dialog: when confirmed, it calls removeUser on the holder's
 * adapter with the position stored in the holder.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import com.yx.framework.views.MessageDialog;

class ConfirmActionListener implements MessageDialog.ConfirmCallback {

    final ShareUserRemoveClickListener holder;

    ConfirmActionListener(ShareUserRemoveClickListener h) {
        holder = h;
    }

    @Override
    public void onClick() {
        holder.adapter.removeUser(
                holder.position);
    }
}
