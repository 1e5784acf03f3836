/*
 * Asks for confirmation before removing a bound user, with a prompt naming the user at the
 * captured position. Confirming goes to UnshieldConfirmListener and cancelling goes to
 * CancelClickListener.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import android.view.View;

import com.yx.framework.views.MessageDialog;

class RemoveUserClickListener implements View.OnClickListener {
    final BoundUserAdapter adapter;
    final int position;

    RemoveUserClickListener(BoundUserAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The name is read from adapter.users when clicked, so the stored position must still
        // index that list.
        new MessageDialog(adapter.activity, new UnshieldConfirmListener(this), new CancelClickListener(this),
                "是否移除用户" + adapter.users.get(position).getName()).show();
    }
}
