/*
 * Confirm half of a remove dialog that sends the stored row position to the adapter's removal
 * listener.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import com.yx.framework.views.MessageDialog;

/**
 * On confirm, hands the row's position to the adapter's remove listener.
 */
class UnshieldConfirmListener implements MessageDialog.ConfirmCallback {
    final RemoveUserClickListener holder;

    UnshieldConfirmListener(RemoveUserClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick() {
        // The position is the one captured when the row was bound, and it is read here only when
        // the user confirms.
        holder.adapter.removeListener.onRemove3(holder.position);
    }
}
