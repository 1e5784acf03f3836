/*
 * Runs the virtual-experience screen: two fragments (home and location) in a ViewPager that cannot
 * be swiped, with a bottom bar of tabs built from the same list. onCreate fills mFragments and
 * tabTitles first, because the pager adapter, the offscreen limit and initTabs all read them. Tab
 * clicks go through refreshTabState to recolor the tabs and switchTo to change the page, and
 * selectedIndex carries the current page across both and across a state save and restore. Back
 * opens an exit dialog instead of closing the screen, and BluetoothService is started on each
 * resume and stopped in onDestroy.
 */
package com.renbenix.elecvehicle.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.ButterKnife;

import app.util.PermissionUtils;
import app.util.StatusBarUtils;

import com.renbenix.elecvehicle.BluetoothService;
import com.renbenix.elecvehicle.CrmApplication;
import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.location.activity.LocationNewFragment;
import com.renbenix.elecvehicle.ui.main.activity.MainFragment;
import com.pgyersdk.update.javabean.AppBean;
import com.yx.framework.views.MessageDialog;
import com.yx.framework.views.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 虚拟体验首页：首页、定位
 */
public class MainTabVirtualFragementActivity extends FragmentActivity {

    private NoScrollViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    private LinearLayout tabContainer;
    private ArrayList<TabItem> tabItems;
    private ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Package-visible so VirtualTabPagerAdapter can read it; index 0 must hold a MainFragment and
     * index 1 a LocationNewFragment, because switchTo casts by position.
     */
    List<Fragment> mFragments = new ArrayList<>();
    /**
     * -1 means no page chosen yet; initViewPager sets it to 0, switchTo updates it, and it is
     * saved under "mLastSel".
     */
    int selectedIndex = -1;

    private long lastBackPressTime = 0;

    private AppBean updateBean;

    /**
     * Order matters: onRequestPermissionsResult reads the storage results at indexes 2 and 3 of
     * this array.
     */
    protected String[] requiredPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * One bottom-bar tab; initTabs fills its views and colors, and it handles both click and long
     * click on its own view.
     */
    private class TabItem implements View.OnClickListener, View.OnLongClickListener {
        private View tabView;
        private TextView tabText;
        private ImageView tabIcon;
        private int index;
        private int selectedColor;
        private int normalColor;
        private boolean selected;

        @Override
        public boolean onLongClick(View v) {
            // selected is reset to false in initTabs and is not set anywhere else in this class,
            // so each click repaints the tabs before the page switch.
            refreshTabState(index, selected);
            switchTo(index);
            // Returning true consumes the long press, so no click follows it.
            return true;
        }

        @Override
        public void onClick(View v) {
            refreshTabState(index, selected);
            switchTo(index);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_virtual);

        ButterKnife.bind(this);
        initFragments();
        initViewPager();

        // Request code 1 sends the result to the case-1 branch of onRequestPermissionsResult.
        PermissionUtils.requestPermissions(this, requiredPermissions, 1);

        initStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (tabTitles != null) {
            tabTitles.clear();
            tabTitles = null;
        }

        if (tabItems != null) {
            tabItems.clear();
            tabItems = null;
        }

        pagerAdapter = null;

        if (mFragments != null) {
            mFragments.clear();
            mFragments = null;
        }

        tabContainer = null;
        viewPager = null;
        selectedIndex = -1;

        // Matches the start() in onResume; the service is started on every resume but stopped only
        // here.
        BluetoothService.getInstance().stop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Confirming clears the "virtual_tours" flag and finishes the activity; cancelling
            // changes nothing.
            new MessageDialog(this, new VirtualExitConfirmListener(this),
                    new VirtualExitCancelListener(this), "是否退出虚拟体验").show();
            // Back is consumed here, so it never finishes the activity directly.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // When the request is interrupted, grantResults can be empty, so the length check
            // comes before reading indexes 2 and 3.
            case 1:
                // 存储读写权限均已授予时创建目录
                if (grantResults.length >= 4 && grantResults[2] == PackageManager.PERMISSION_GRANTED && grantResults[3] == PackageManager.PERMISSION_GRANTED) {
                    CrmApplication.getApp().createDir();
                }
                break;
            case 2:
                // 本地存储权限
                if (PermissionUtils.isAllGranted(grantResults)) {
                    CrmApplication.getApp().createDir();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the index saved in onSaveInstanceState; Bundle.getInt returns 0 when the key is
        // missing.
        selectedIndex = savedInstanceState.getInt("mLastSel");
        // initTabs rebuilds the views only when tabItems or tabContainer is null; otherwise it
        // just resets titles, icons and colors before the repaint below.
        initTabs();
        refreshTabState(selectedIndex, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BluetoothService.getInstance().start();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
        // Saved so onRestoreInstanceState can repaint the same tab as selected.
        outState.putInt("mLastSel", selectedIndex);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Applies the same status bar color as initStatusBar.
        StatusBarUtils.setStatusBarColor(this, R.color.virtural_bg);
    }

    public void selectTab(int index) {
        refreshTabState(index, true);
    }

    //切换界面
    public void switchTo(int index) {
        // Does nothing when there are fewer than two pages or the index is past the end, e.g.
        // index 2 with two fragments.
        if (mFragments == null || mFragments.size() <= 1 || index >= mFragments.size()) {
            return;
        }
        // Calls onResume by hand when moving onto a page, because both pages stay alive in the
        // pager; e.g. going from 1 to 0 resumes the home fragment, while tapping 0 again while on
        // 0 does not.
        if (selectedIndex != 0 && index == 0) {
            MainFragment homeFragment = (MainFragment) mFragments.get(0);
            if (homeFragment != null) {
                homeFragment.onResume();
            }
        }

        if (selectedIndex != 1 && index == 1) {
            LocationNewFragment locationFragment = (LocationNewFragment) mFragments.get(1);
            if (locationFragment != null) {
                locationFragment.onResume();
            }
        }

        selectedIndex = index;

        // false switches without the page animation.
        viewPager.setCurrentItem(index, false);
    }

    /**
     * Repaints only when sel is false; a true sel returns before any tab is touched.
     */
    protected void refreshTabState(int index, boolean sel) {
        if (sel) {
            return;
        }

        if (tabItems != null) {
            for (int i = 0; i < tabItems.size(); i++) {
                TabItem tabItem = tabItems.get(i);
                if (i == index) {
                    // Uses the color resource ids that initTabs stored, so initTabs must run
                    // before this.
                    tabItem.tabText.setTextColor(getResources().getColor(tabItem.selectedColor));
                } else {
                    tabItem.tabText.setTextColor(getResources().getColor(tabItem.normalColor));
                }

                //更改tab图标
                int tabIcon = 0;
                // Icons are picked by position: 0 is the home tab and 1 is the location tab; any
                // other index keeps tabIcon at 0.
                if (i == 0) {
                    tabIcon = (i == index) ? R.drawable.icon_home_sel : R.drawable.icon_home_unsel;
                } else if (i == 1) {
                    tabIcon = (i == index) ? R.drawable.icon_home_loc_sel : R.drawable.icon_home_loc;
                }
                tabItem.tabIcon.setImageResource(tabIcon);
            }
        }
    }

    private void initFragments() {
        tabTitles.add("首页");
        MainFragment homeFragment = new MainFragment();
        // The instance stored in mFragments is whatever MainTabFragementActivity.restoredOr
        // returns for the support FragmentManager and this new fragment.
        mFragments.add(MainTabFragementActivity.restoredOr(getSupportFragmentManager(), homeFragment));

        tabTitles.add("定位");
        LocationNewFragment locationFragment = new LocationNewFragment();
        mFragments.add(MainTabFragementActivity.restoredOr(getSupportFragmentManager(), locationFragment));
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.id_viewpager);
        viewPager.setScrollable(false);//禁止滑动
        pagerAdapter = new VirtualTabPagerAdapter(MainTabVirtualFragementActivity.this, getSupportFragmentManager());

        //添加适配器
        viewPager.setAdapter(pagerAdapter);
        // With two fragments the limit is 1, so both pages are kept alive, which switchTo relies
        // on when it resumes them by hand.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);

        // VirtualPageChangeListener gets this activity to react to page changes.
        viewPager.setOnPageChangeListener(new VirtualPageChangeListener(this));

        initTabs();
        // Set after initTabs so the first repaint marks the home tab as selected.
        selectedIndex = 0;
        refreshTabState(selectedIndex, false);
    }

    private void initTabs() {
        // Builds one tab per fragment only once; a later call, e.g. from onRestoreInstanceState,
        // only resets the existing tabs.
        if (tabItems == null || tabContainer == null) {
            tabItems = new ArrayList<TabItem>();
            tabContainer = findViewById(R.id.llyt_bottom);
            // Clears any views in the bottom bar so that tabs are not added twice.
            tabContainer.removeAllViews();

            for (int i = 0; i < mFragments.size(); i++) {
                TabItem tabItem = new TabItem();
                tabItem.index = i;
                tabItem.tabView = getLayoutInflater().inflate(R.layout.main_tab_bottom_item, tabContainer, false);
                tabItem.tabView.setOnClickListener(tabItem);
                tabItem.tabText = (TextView) tabItem.tabView.findViewById(R.id.tv_tab);
                tabItem.tabIcon = (ImageView) tabItem.tabView.findViewById(R.id.image_tab);
                tabItems.add(tabItem);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                //各tab平分底部栏宽度
                lp.weight = 1.0f;
                tabContainer.addView(tabItem.tabView, lp);
            }
        }

        for (int i = 0; i < tabItems.size(); i++) {
            TabItem tabItem = tabItems.get(i);
            tabItem.selected = false;

            int tabIcon = 0;
            if (i == 0) {
                tabIcon = R.drawable.icon_home_unsel;
            } else if (i == 1) {
                tabIcon = R.drawable.icon_home_loc;
            }

            // Stops at the first tab that has no title, leaving its icon and colors unset.
            if (tabTitles.size() > i) {
                tabItem.tabText.setText(tabTitles.get(i));
                tabItem.tabText.setTextColor(getResources().getColor(R.color.tab_text_color_normal));
            } else {
                break;
            }
            tabItem.tabIcon.setImageResource(tabIcon);
            tabItem.normalColor = R.color.tab_text_color_normal;
            // These ids are what refreshTabState later resolves into text colors for the normal
            // and selected states.
            tabItem.selectedColor = R.color.text_color_pink;
        }
    }

    private void initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, R.color.virtural_bg);

        // setNavigationBarColor exists only from Lollipop on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.white));
        }
    }
}
