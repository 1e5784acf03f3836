/*
 * Runnable that ends the pull-to-refresh animation on the trip list's refresh layout when run.
 */
package com.renbenix.elecvehicle.ui.location.activity;

class TripListRefreshTask implements Runnable {
    final TripListActivity activity;

    TripListRefreshTask(TripListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.mRefreshLayout.finishRefresh();
    }
}
