/*
 * Timer callback for MainFragDialog that dismisses the dialog, cancels its timer and logs the
 * dismissal.
 */
package com.renbenix.framework.view;

import app.crash.Logger;
import app.timer.Callback;

class PeriodCallback implements Callback {
    final MainFragDialog dialog;


    PeriodCallback(MainFragDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onFire(Object param) {
        dialog.dismiss();
        dialog.timer.cancel();
        Logger.logError("MainFragDialog", "onPeriod dismiss");
    }
}
