/*
 * Ends the trip list's load-more state: it marks the refresh layout as having no more data, then
 * finishes the load-more.
 */
package com.renbenix.elecvehicle.ui.location.activity;

class TripListRefresher implements Runnable {
    final TripListActivity activity;

    TripListRefresher(TripListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mRefreshLayout.setNoMoreData(true);
        activity.mRefreshLayout.finishLoadMore();
    }
}
