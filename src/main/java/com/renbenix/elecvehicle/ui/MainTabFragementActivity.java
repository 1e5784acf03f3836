/*
 * Hosts the app's four main screens (home, location, mall, mine) in a ViewPager that cannot be
 * swiped, with one clickable TabHolder per fragment in the bottom bar. A tab click recolors the
 * bar through setCurrentTabColors, then switchTo moves the page and calls the target fragment's
 * onResume. switchTo also restarts BluetoothService's check timer (5 s on home, 15 s on location,
 * stopped otherwise) and sets the status bar mode. initFragments must run before initViewPager,
 * because the tab views are built from mFragments and from the title and icon lists it fills. The
 * lifecycle hooks start or stop BluetoothService by login state, save and restore the selected
 * tab, and run a phone location listener on its own HandlerThread.
 */
package com.renbenix.elecvehicle.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.crash.Logger;
import app.util.PermissionUtils;
import app.util.PrefHelper;
import app.util.StatusBarUtils;
import app.util.TaskTracker;

import com.renbenix.elecvehicle.BluetoothService;
import com.renbenix.elecvehicle.CrmApplication;
import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.StartActivity;
import com.renbenix.elecvehicle.ui.find.activity.FindFragment;
import com.renbenix.elecvehicle.ui.location.activity.LocationNewFragment;
import com.renbenix.elecvehicle.ui.main.activity.MainFragment;
import com.renbenix.elecvehicle.ui.mine.activity.MyFragement;
import com.renbenix.elecvehicle.ui.safe.activity.SafeEducationFragment;
import com.pgyersdk.update.javabean.AppBean;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.yx.framework.views.MessageDialog;
import com.yx.framework.views.NoScrollViewPager;
import com.yx.framework.views.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class MainTabFragementActivity extends FragmentActivity {

    /**
     * tabTitles, normalIcons and selectedIcons are parallel lists indexed by tab position, filled
     * together by initFragments.
     */
    private ArrayList<String> tabTitles = new ArrayList();
    private ArrayList<TabHolder> tabs;
    private NoScrollViewPager viewPager;
    /**
     * Position i is tab i. switchTo and refreshCurrentFragment cast by index, so this order must
     * match initFragments.
     */
    List<Fragment> mFragments = new ArrayList<Fragment>();
    private LinearLayout bottomBar;
    private FragmentPagerAdapter pagerAdapter;
    private SafeEducationFragment safeEducationFragment;

    private List<Integer> normalIcons = new ArrayList();
    private List<Integer> selectedIcons = new ArrayList();

    /**
     * -1 until initViewPager sets 0; it is restored from "mLastSel" after recreation and reset to
     * -1 in onDestroy.
     */
    int currentIndex = -1;
    private AppBean appBean;
    private long lastBackPressTime = 0;
    /**
     * A non-null listener means location updates are running: startLocation uses it to avoid
     * registering twice, and onDestroy uses it to unregister.
     */
    private PhoneLocationListener locationListener;
    private HandlerThread locationThread;

    private void initTabs() {
        // The tab views are built only once; later calls, such as from onRestoreInstanceState,
        // just reset the titles, icons and colors in the loop below.
        if (this.tabs == null || this.bottomBar == null) {

            this.tabs = new ArrayList();
            this.bottomBar = (LinearLayout) this.findViewById(R.id.llyt_bottom);
            this.bottomBar.removeAllViews();

            // 一个Tab对应一个Fragment
            for (int i = 0; i < this.mFragments.size(); i++) {
                TabHolder tab = new TabHolder();
                tab.index = i;

                tab.rootView = this.getLayoutInflater().inflate(R.layout.main_tab_bottom_item, this.bottomBar, false);
                tab.rootView.setOnClickListener(tab);

                tab.titleView = (TextView) tab.rootView.findViewById(R.id.tv_tab);
                tab.iconView = (ImageView) tab.rootView.findViewById(R.id.image_tab);

                // 将Tab按钮添加进Tab数组中
                this.tabs.add(tab);

                // Width 0 with weight 1 gives every tab an equal share of the bar, a quarter each
                // with four fragments.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -1);
                lp.weight = 1.0F;
                this.bottomBar.addView(tab.rootView, lp);

            }

            bottomBarVisible = true;
            // getChildAt(2) needs at least three tabs; initFragments supplies four.
            bottomBar.getChildAt(2).setVisibility(View.VISIBLE);
        }

        // Every tab starts unselected, with its normal icon and color. The color resource ids
        // stored here are what setCurrentTabColors applies later.
        for (int i = 0; i < this.tabs.size(); i++) {
            TabHolder tab = this.tabs.get(i);
            tab.selected = false;
            int iconId = this.normalIcons.get(i);
            if (this.tabTitles.size() <= i) {
                break;
            }
            tab.titleView.setText(this.tabTitles.get(i));
            tab.titleView.setTextColor(getResources().getColor(R.color.tab_text_color_normal));
            tab.iconView.setImageResource(iconId);
            tab.normalColor = R.color.tab_text_color_normal;
            tab.selectedColor = R.color.text_color_pink;
        }

    }

    private void initFragments() {

        // The order of these blocks fixes the tab indexes: 0 home, 1 location, 2 mall, 3 mine.
        tabTitles.add("首页");
        // After process recreation the FragmentManager already holds restored fragments;
        // restoredOr reuses them so no second copy is created.
        mFragments.add(restoredOr(getSupportFragmentManager(), new MainFragment()));
        normalIcons.add(R.drawable.icon_home_unsel);
        selectedIcons.add(R.drawable.icon_home_sel);

        tabTitles.add("定位");
        mFragments.add(restoredOr(getSupportFragmentManager(), new LocationNewFragment()));
        normalIcons.add(R.drawable.icon_home_loc);
        selectedIcons.add(R.drawable.icon_home_loc_sel);

        tabTitles.add("商城");
        mFragments.add(restoredOr(getSupportFragmentManager(), new FindFragment()));
        normalIcons.add(R.drawable.icon_home_service);
        selectedIcons.add(R.drawable.icon_home_service_sel);

        tabTitles.add("我的");
        mFragments.add(restoredOr(getSupportFragmentManager(), new MyFragement()));
        normalIcons.add(R.drawable.icon_home_mine);
        selectedIcons.add(R.drawable.icon_home_mine_sel);
    }

    /**
     * Returns the fragment of the same class that the fragment manager already restored, or the
     * given new one when there is none.
     */
    static Fragment restoredOr(FragmentManager fragmentManager, Fragment created) {
        // Matches on the exact runtime class and returns the first hit; the new instance is used
        // only when no restored fragment of that class exists.
        for (Fragment f : fragmentManager.getFragments()) {
            if (f != null && f.getClass() == created.getClass()) {
                return f;
            }
        }
        return created;
    }

    private void initViewPager() {

        viewPager = this.findViewById(R.id.id_viewpager);
        viewPager.setScrollable(false);
        pagerAdapter = new MainTabPagerAdapter(this, this.getSupportFragmentManager());
        this.viewPager.setAdapter(this.pagerAdapter);
        // A limit equal to the fragment count (4) keeps every page alive, so switching tabs never
        // destroys a fragment.
        this.viewPager.setOffscreenPageLimit(this.mFragments.size());
        this.viewPager.setOnPageChangeListener(new DownloadListener(this));
        this.initTabs();

        // Starts on the home tab, with its colors applied to match.
        currentIndex = 0;

        this.setCurrentTabColors(0, false);

    }

    final void setupPushAlias() {
        // When logged in, the Bluetooth service starts and a JPush alias is set only if none is
        // stored. For user 42 with registration id "abc" the alias is "app_user42_abc", and
        // without a registration id it is "app_user42". When logged out, any stored alias is
        // deleted.
        if (PrefHelper.getBoolean("user_login")) {//需要设置Alias
            BluetoothService.getInstance().start();

            //Alias为空时设置Alias
            if (SessionPrefs.getAlias().length() == 0) {
                Logger.logDebug("MyJPushMessageReceiver", "setJPushAlias 1");
                String registrationId = SessionPrefs.getLoginRegistrationId();//需要获得registrationId
                if (registrationId.length() > 0) {//获取到了就直接设置
                    PushUtils.setJPushAlias("app_user" + SessionPrefs.getUserId() + "_" + registrationId);
                } else {//否则，只用用户id设置别名
                    PushUtils.setJPushAlias("app_user" + SessionPrefs.getUserId());
                }
            }
        } else if (SessionPrefs.getAlias().length() > 0) {
            Logger.logDebug("MyJPushMessageReceiver", "deleteAlias 1");
            PushUtils.deleteAlias();
        }
    }


    private void initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, R.color.transparent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window NavigationBar = getWindow();
            NavigationBar.setNavigationBarColor(getResources().getColor(R.color.white));
        }
        // On the home tab the status bar goes into dark mode only when the user is logged in and
        // has a selected vehicle (vid > 0).
        if (currentIndex == 0) {
            if (PrefHelper.getLong("vid", 0) > 0 && PrefHelper.getBoolean("user_login")) {
                StatusBarUtils.setStatusBarDarkMode(this, true);
            } else {
                StatusBarUtils.setStatusBarDarkMode(this, false);
            }
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void refreshCurrentFragment() {
        // Calls onResume directly on home or location when that tab is current, and on the mall
        // fragment every time. It then re-runs the activity's own onResume, which resets the
        // status bar, restarts Bluetooth checks and posts another MainTabRefreshTask.
        if (this.mFragments != null && this.currentIndex < this.mFragments.size()) {


            if (currentIndex == 0) {
                MainFragment mainFragment = (MainFragment) this.mFragments.get(0);
                if (mainFragment != null) {
                    mainFragment.onResume();
                }
            }
            if (currentIndex == 1) {
                LocationNewFragment locationFragment = (LocationNewFragment) this.mFragments.get(1);
                if (locationFragment != null) {
                    locationFragment.onResume();
                }
            }

            FindFragment findFragment = (FindFragment) this.mFragments.get(2);
            if (findFragment != null) {
                findFragment.onResume();
            }
        }
        this.onResume();

    }

    /**
     * Tracks the state of the bar's third tab view; each place that sets it to true also makes
     * that view visible.
     */
    private boolean bottomBarVisible = true;

    public void showBottomBar() {
        bottomBarVisible = true;
        bottomBar.getChildAt(2).setVisibility(View.VISIBLE);
    }

    /**
     * Requested with code 1; onRequestPermissionsResult reads results 2 and 3, which are the write
     * and read external storage entries in this order.
     */
    protected String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};


    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A task count of -1 sends the user back to StartActivity; the return skips all tab and
        // fragment setup for this instance.
        if (TaskTracker.getInstance().getTaskCount() == -1) {
            //重启 StartActivity
            startActivity(new Intent(this, StartActivity.class));
            finish();
            return;
        }
        initFragments();
        initViewPager();
        PermissionUtils.requestPermissions(this, permissions, 1);
        // Starts location only if permission is already held; otherwise onRequestPermissionsResult
        // calls it again once the user answers.
        startLocation();
        if (!PrefHelper.getBoolean("notification_no_anymore")) {
            String notific_phonetype = Build.MANUFACTURER;
            if (null != notific_phonetype && notific_phonetype.length() > 0) {
                String phoneType = notific_phonetype.toLowerCase();
                Log.e("phoneType", phoneType);
                // The notification prompt appears only on devices whose manufacturer is "oppo",
                // when notifications are off and the user has not chosen not to be reminded.
                if (phoneType.equals("oppo") && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    MessageDialog messageDialog = new MessageDialog(this, new MainTabClickListener(MainTabFragementActivity.this), new NotificationDismissListener(MainTabFragementActivity.this), "当前应用通知开关未开启,是否开启?");
                    messageDialog.show();
                    messageDialog.setConfirmText("开启");
                    messageDialog.setCancelText("取消");
                    messageDialog.setMiddleText("不再提醒");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The lists are cleared and set to null; switchTo and refreshCurrentFragment check
        // mFragments for null before using it.
        if (this.tabTitles != null) {
            this.tabTitles.clear();
            this.tabTitles = null;
        }
        if (this.tabs != null) {
            this.tabs.clear();
            this.tabs = null;
        }
        this.pagerAdapter = null;
        if (this.mFragments != null) {
            this.mFragments.clear();
            this.mFragments = null;
        }
        this.currentIndex = -1;
        BluetoothService.getInstance().stop();
        if (locationListener != null) {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(locationListener);
            // locationThread is non-null here because startLocation always creates it together
            // with locationListener.
            locationThread.quit();
        }
    }

    /**
     * Once the location permission is held, the phone's fixes (GPS and network) go to
     * PhoneLocationListener on a thread of their own, no more often than each 10 s nor for moves
     * under 10 m.
     */
    private void startLocation() {
        // The null check makes repeated calls, such as after each permission result, register the
        // listener only once.
        if (locationListener == null && PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationListener = new PhoneLocationListener(this);
            locationThread = new HandlerThread("location");
            locationThread.start();
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 10, locationListener, locationThread.getLooper());
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10000, 10, locationListener, locationThread.getLooper());
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 2秒内,按两次返回键, 退出程序
            if ((System.currentTimeMillis() - this.lastBackPressTime) > 2000) {
                new ToastHelper().showToast(this, "再按一次退出程序");
                this.lastBackPressTime = System.currentTimeMillis();
            } else {
                this.finish();
                CrmApplication.getApp().exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                // Results follow the order of the permissions array, so indexes 2 and 3 are the
                // two external-storage permissions; both must be granted before the directory is
                // created.
                if (grantResults.length >= 4) {
                    if (grantResults[2] == PackageManager.PERMISSION_GRANTED && grantResults[3] == PackageManager.PERMISSION_GRANTED) {
                        CrmApplication.getApp().createDir();
                    }
                }
                // Retried whatever the answer; it does nothing unless fine location is now
                // granted.
                startLocation();
                break;
            case 2:
                // Code 2 creates the directory only when every requested permission was granted.
                if (PermissionUtils.allGranted(grantResults)) {
                    CrmApplication.getApp().createDir();
                }
                break;
        }
    }


    /**
     * 恢复选中的Tab
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back the index written by onSaveInstanceState. initTabs finds the tabs already
        // built and only resets them before the saved tab is highlighted.
        currentIndex = savedInstanceState.getInt("mLastSel");
        initTabs();
        setCurrentTabColors(currentIndex, false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        initStatusBar();
        // Only with a logged-in user and a selected vehicle does the check timer restart: every 5
        // s on home, every 15 s on location.
        if (PrefHelper.getBoolean("user_login") && PrefHelper.getLong("vid", 0) > 0) {
            if (!bottomBarVisible) {
                bottomBarVisible = true;
                bottomBar.getChildAt(2).setVisibility(View.VISIBLE);
            }
            if (currentIndex == 0) {

                BluetoothService.getInstance().restartCheckTimer(5000);

            } else if (currentIndex == 1) {
                BluetoothService.getInstance().restartCheckTimer(15000);
            }
        } else {
            if (bottomBarVisible) {
                bottomBarVisible = true;
                bottomBar.getChildAt(2).setVisibility(View.VISIBLE);
            }
        }

        // The service runs exactly while the user is logged in, matching the check in
        // setupPushAlias.
        if (PrefHelper.getBoolean("user_login")) {
            BluetoothService.getInstance().start();
        } else {
            BluetoothService.getInstance().stop();
        }

        // Each resume posts one MainTabRefreshTask on the main looper, run 1.5 s later.
        new Handler().postDelayed(new MainTabRefreshTask(this), 1500);

    }


    /**
     * 保存当前选中的Tab
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onRestoreInstanceState can reselect the same tab.
        outState.putInt("mLastSel", this.currentIndex);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The timer stays stopped while the activity is hidden; onResume and switchTo restart it.
        BluetoothService.getInstance().stopCheckTimer();
    }

    /**
     * 切换显示的Fragment
     */
    public void switchTo(int index) {
        // Ignores an index past the end and a list of one or fewer fragments.
        if (this.mFragments != null && this.mFragments.size() > 1 && index < this.mFragments.size()) {
            // A fragment's onResume is called only when the tab actually changes; tapping the
            // current tab does not refresh it.
            if (this.currentIndex != 0 && index == 0) {
                MainFragment mainFragment = (MainFragment) this.mFragments.get(0);
                if (mainFragment != null) {
                    mainFragment.onResume();
                }
            }
            if (this.currentIndex != 1 && index == 1) {
                LocationNewFragment locationFragment = (LocationNewFragment) this.mFragments.get(1);
                if (locationFragment != null) {
                    locationFragment.onResume();
                }
            }
            if (this.currentIndex != 2 && index == 2) {
                Fragment fragment = this.mFragments.get(2);
                // Index 2 is checked against both fragment types, while index 3 is cast straight
                // to MyFragement.
                if (fragment instanceof FindFragment) {
                    FindFragment findFragment = (FindFragment) fragment;
                    if (findFragment != null) {
                        findFragment.onResume();
                    }
                }
                if (fragment instanceof MyFragement) {
                    MyFragement myFragment = (MyFragement) fragment;
                    if (myFragment != null) {
                        myFragment.onResume();
                    }
                }
            }
            if (this.currentIndex != 3 && index == 3) {
                MyFragement myFragment = (MyFragement) this.mFragments.get(3);
                if (myFragment != null) {
                    myFragment.onResume();
                }
            }
            this.currentIndex = index;
            // false switches the page without the scroll animation.
            this.viewPager.setCurrentItem(index, false);
            // Per tab: home restarts the check timer at 5 s and location at 15 s, both with the
            // status bar in dark mode only when logged in with a vehicle. Mall stops the timer
            // with dark mode off, and mine stops the timer with dark mode on. For example, 0 → 3
            // calls MyFragement.onResume, stops the timer and turns dark mode on.
            if (currentIndex == 0) {
                BluetoothService.getInstance().restartCheckTimer(5000);
                if (PrefHelper.getLong("vid", 0) > 0 && PrefHelper.getBoolean("user_login")) {
                    StatusBarUtils.setStatusBarDarkMode(this, true);
                } else {
                    StatusBarUtils.setStatusBarDarkMode(this, false);
                }
            } else if (currentIndex == 1) {
                BluetoothService.getInstance().restartCheckTimer(15000);
                if (PrefHelper.getLong("vid", 0) > 0 && PrefHelper.getBoolean("user_login")) {
                    StatusBarUtils.setStatusBarDarkMode(this, true);
                } else {
                    StatusBarUtils.setStatusBarDarkMode(this, false);
                }
            } else if (currentIndex == 2) {
                BluetoothService.getInstance().stopCheckTimer();
                StatusBarUtils.setStatusBarDarkMode(this, false);
            } else if (currentIndex == 3) {
                BluetoothService.getInstance().stopCheckTimer();
                StatusBarUtils.setStatusBarDarkMode(this, true);
            }
        }

    }

    /**
     * 设置tab颜色
     */
    protected void setCurrentTabColors(int select, boolean reselectTab) {

        // With reselectTab true the colors stay as they are; TabHolder passes its own selected
        // flag here.
        if (reselectTab) {
            return;
        }

        if (this.tabs == null) {
            return;
        }

        // Only the tab at select gets its selected icon and selectedColor; every other tab gets
        // its normal icon and normalColor.
        for (int i = 0; i < this.tabs.size(); i++) {
            TabHolder tab = this.tabs.get(i);
            boolean barSelected = (i == select);
            int iconId = (barSelected) ? this.selectedIcons.get(select) : this.normalIcons.get(i);
            if (barSelected) {
                tab.titleView.setTextColor(getResources().getColor(tab.selectedColor));
            } else {
                tab.titleView.setTextColor(getResources().getColor(tab.normalColor));
            }
            tab.iconView.setImageResource(iconId);
        }

    }


    /**
     * 代表底部Tab某一个Tab
     */
    private class TabHolder implements View.OnClickListener, View.OnLongClickListener {
        /**
         * index is the holder's position in tabs and in mFragments. normalColor and selectedColor
         * hold the color resource ids set in initTabs.
         */
        private int index;
        private View rootView;
        private TextView titleView;
        private ImageView iconView;
        private boolean selected;
        private int normalColor;
        private int selectedColor;

        @Override
        public void onClick(View view) {

            setCurrentTabColors(index, selected);
            switchTo(index);

        }

        @Override
        public boolean onLongClick(View view) {

            // Does the same as onClick and returns true to consume the long press.
            setCurrentTabColors(index, selected);
            switchTo(index);
            return true;
        }
    }

}
