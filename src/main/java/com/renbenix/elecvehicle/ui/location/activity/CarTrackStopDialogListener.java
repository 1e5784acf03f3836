/*
 * Fires when the tracking timeout expires. It cancels both timers so polling stops, then asks
 * whether to end tracking or start it again.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import app.timer.Callback;

import com.yx.framework.views.MessageDialog;

class CarTrackStopDialogListener implements Callback {
    final CarTrackNewActivity activity;

    CarTrackStopDialogListener(CarTrackNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFire(Object value) {
        activity.timeoutTimer.cancel();
        activity.refreshTimer.cancel();
        MessageDialog dialog = new MessageDialog(this.activity, new DialogEmptyConfirmListener(this),
                new DialogCancelListener(this), "本次追踪结束，是否再次开启实时追踪？注意：若再次开启实时追踪，由于查询频率提高，需要多消耗流量");
        dialog.show();
        dialog.setConfirmText("结束追踪");
        dialog.setCancelText("再次开启");
        // The dialog cannot be dismissed by back or an outside touch, so the user must pick one of
        // its two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }
}
