/*
 * Watches a ViewPager and, on each page selection, asks MainTabFragementActivity to recolour its
 * tabs for that position. Scroll progress and scroll-state changes are ignored.
 */
package com.renbenix.elecvehicle.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * Page-change listener of the main tab pager: the bottom bar colours follow the shown page.
 */
class DownloadListener implements ViewPager.OnPageChangeListener {
    final com.renbenix.elecvehicle.ui.MainTabFragementActivity activity;

    DownloadListener(com.renbenix.elecvehicle.ui.MainTabFragementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Each selection passes the new position with false as the second argument.
        activity.setCurrentTabColors(position, false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
