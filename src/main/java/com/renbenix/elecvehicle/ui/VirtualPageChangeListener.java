/*
 * Keeps the virtual tour's bottom bar in step with the pager by forwarding each newly selected
 * page index to MainTabVirtualFragementActivity.refreshTabState.
 */
package com.renbenix.elecvehicle.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * Page-change listener of the virtual tour pager: the bottom bar colours follow the shown page.
 */
class VirtualPageChangeListener implements ViewPager.OnPageChangeListener {
    final com.renbenix.elecvehicle.ui.MainTabVirtualFragementActivity activity;

    VirtualPageChangeListener(com.renbenix.elecvehicle.ui.MainTabVirtualFragementActivity activity) {
        this.activity = activity;
    }

    /**
     * Scrolling is ignored, so during a drag the bar keeps showing the old page until a page is
     * selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.refreshTabState(position, false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
