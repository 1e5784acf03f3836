/*
 * Asks the user to confirm removing one share row, with a MessageDialog whose prompt ends with
 * that user's name.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import android.view.View;

import com.yx.framework.views.MessageDialog;

class ShareUserRemoveClickListener implements View.OnClickListener {
    final ShareUserAdapter adapter;
    final int position;

    ShareUserRemoveClickListener(ShareUserAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // ConfirmActionListener receives this listener, so it can reach the adapter and position.
        // The name is read at click time.
        new MessageDialog(adapter.activity, new ConfirmActionListener(this), new ShareUserRemoveCancelListener(this),
                "是否移除用户" + adapter.users.get(position).getName()).show();
    }
}
