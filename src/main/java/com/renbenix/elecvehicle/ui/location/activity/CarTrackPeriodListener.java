/*
 * Timer callback fired on each refresh period; it logs the tick and asks the presenter for the
 * vehicle's latest position using the activity's vehicleId.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.util.Log;

import app.timer.Callback;

class CarTrackPeriodListener implements Callback {
    final CarTrackNewActivity activity;

    CarTrackPeriodListener(CarTrackNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFire(Object value) {
        Log.v("cartrack", "onperiod");
        activity.presenter.loadLastPos(activity.vehicleId);
    }
}
