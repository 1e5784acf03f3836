/*
 * Closes an LpnSelectDialog on click without calling its listener, and does nothing if getDialog()
 * returns null.
 */
package com.renbenix.framework.view;

import android.view.View;

class LpnCloseListener implements View.OnClickListener {
    final LpnSelectDialog dialog;


    LpnCloseListener(LpnSelectDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        if (dialog.getDialog() != null) {
            dialog.getDialog().dismiss();
        }
    }
}
