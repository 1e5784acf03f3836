package com.renbenix.elecvehicle.ui.mine.adapter;

import com.yx.framework.views.MessageDialog;

/**
 * Cancel takes no action here; nothing is removed.
 */
class CancelClickListener2 implements MessageDialog.CancelCallback {
    final RemoveUserClickListener2 holder;

    CancelClickListener2(RemoveUserClickListener2 h) {
        holder = h;
    }

    @Override
    public void onClick() {
    }
}
