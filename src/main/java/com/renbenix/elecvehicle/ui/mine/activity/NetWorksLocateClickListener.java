package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import app.util.NavigationHelper;
import app.util.PrefHelper;

class NetWorksLocateClickListener implements View.OnClickListener
{
    final NetWorksDetailActivity activity;

    NetWorksLocateClickListener(NetWorksDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Navigation needs a logged-in user, a bound vehicle and a stored vehicle position;
        // otherwise the tap does nothing.
        if (!PrefHelper.getBoolean("user_login")) {
            return;
        }
        if (PrefHelper.getLong("vid", 0L) == 0L) {
            return;
        }
        // The vehicle coordinates only gate the call. The route goes to the network's point as its marker shows it.
        if (PrefHelper.getInt("vehicle_lat",0) != 0 && PrefHelper.getInt("vehicle_lon",0) != 0) {
            (new NavigationHelper(activity)).navigateTo(this.activity.latLng.getLatitude(), this.activity.latLng.getLongitude());
        }
    }
}
