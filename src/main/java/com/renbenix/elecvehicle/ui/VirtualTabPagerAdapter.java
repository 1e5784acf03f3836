/*
 * Feeds the virtual activity's ViewPager straight from that activity's mFragments, reading it on
 * every call, so page count and order follow the list; onDestroy clears that list and sets it to
 * null.
 */
package com.renbenix.elecvehicle.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

class VirtualTabPagerAdapter extends FragmentPagerAdapter {

    final com.renbenix.elecvehicle.ui.MainTabVirtualFragementActivity activity;

    VirtualTabPagerAdapter(com.renbenix.elecvehicle.ui.MainTabVirtualFragementActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int i) {
        return activity.mFragments.get(i);
    }

    @Override
    public int getCount() {
        return activity.mFragments.size();
    }
}
