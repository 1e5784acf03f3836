/*
 * Cycles the bind dialog's notice text through one, two and three trailing dots, one step per
 * timer callback. The current step is kept in the dialog's dotCount, so it persists between calls.
 */
package com.renbenix.elecvehicle.ui.mine;

import android.widget.TextView;

import app.timer.Callback;

class BindProgressTextUpdater implements Callback {
    final BindVehDialog dialog;
    final TextView textView;

    BindProgressTextUpdater(BindVehDialog dialog, TextView textView) {
        this.dialog = dialog;
        this.textView = textView;
    }

    @Override
    public void onFire(Object arg) {
        if (dialog.dotCount == 0) {
            textView.setText("绑定中.");
        } else if (dialog.dotCount == 1) {
            textView.setText("绑定中..");
        } else {
            textView.setText("绑定中...");
        }
        // The counter is advanced after the text is set, and it wraps at 3. Successive calls
        // therefore show ".", "..", "..." and then "." again.
        if (++dialog.dotCount == 3) {
            dialog.dotCount = 0;
        }
    }
}
