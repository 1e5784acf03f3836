/*
 * Turns a back-key press on the bind dialog into the host's onCancel callback.
 */
package com.renbenix.elecvehicle.ui.mine;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BindVehKeyListener implements DialogInterface.OnKeyListener {
    final BindVehDialog dialog;

    BindVehKeyListener(BindVehDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {    // 按下返回键取消进度指示
        // Only the ACTION_DOWN half of a press is forwarded, so one back press gives exactly one
        // onCancel.
        if (keyCode == KeyEvent.KEYCODE_BACK && KeyEvent.ACTION_DOWN == event.getAction()) {
            this.dialog.callback.onCancel();
        }
        // Returning true consumes every key event, including the back key's ACTION_UP, so the
        // dialog never handles the back key itself.
        return true;
    }
}
