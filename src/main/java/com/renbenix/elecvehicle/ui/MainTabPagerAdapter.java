/*
 * Serves pages to a ViewPager from the mFragments list of a MainTabFragementActivity, reading the
 * list on every call, so page count and page order always follow that list as it stands.
 */
package com.renbenix.elecvehicle.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

class MainTabPagerAdapter extends FragmentPagerAdapter {

    final com.renbenix.elecvehicle.ui.MainTabFragementActivity activity;

    MainTabPagerAdapter(com.renbenix.elecvehicle.ui.MainTabFragementActivity activity, FragmentManager fm) {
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
