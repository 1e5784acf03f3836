/*
 * Turns off clicks on the search area while the list is dragged or flung and turns them back on
 * once scrolling stops. Per-scroll position updates are ignored.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.widget.AbsListView;

class ServiceNetworkScrollListener implements AbsListView.OnScrollListener
{
    final ServiceNetworkActivity activity;

    ServiceNetworkScrollListener(ServiceNetworkActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // Only these three states are handled; any other value leaves the flag as it was.
        switch (scrollState)
        {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                this.activity.relaSearch.setClickable(false);
                break;

            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                this.activity.relaSearch.setClickable(true);
                break;

            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                this.activity.relaSearch.setClickable(false);
                break;
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    }
}
