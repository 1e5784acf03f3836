/*
 * Handles the middle button of a three-button MessageDialog: calls middleCallback when set, then
 * dismisses either way.
 */
package com.yx.framework.views;

import android.view.View;

class MiddleButtonListener extends ClickListener {
    final MessageDialog dialog;


    MiddleButtonListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleClick(View v) {
        if (dialog.middleCallback != null) {
            dialog.middleCallback.onClick();
        }
        dialog.dismiss();

    }
}
