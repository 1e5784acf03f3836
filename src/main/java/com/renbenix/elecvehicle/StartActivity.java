/*
 * Runs the splash screen. onCreate closes a duplicate launcher instance, stores the server URL as
 * "ip", clears virtual_tours and checks the stored vehicle's brand. It then starts a background
 * thread that waits one second, opens MainTabFragementActivity and finishes this activity.
 * onResume styles the navigation and status bars.
 */
package com.renbenix.elecvehicle;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import app.crash.Logger;
import app.util.PrefHelper;
import app.util.StatusBarUtils;
import app.util.TaskTracker;

import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.elecvehicle.ui.MainTabFragementActivity;

public class StartActivity extends FragmentActivity {

    private static final String TAG = StartActivity.class.getSimpleName();

    /**
     * 检测已登录车辆的品牌
     */
    private void checkLoginVehicle() {

        if (PrefHelper.getBoolean("user_login")) {
            long vid = PrefHelper.getLong("vid", 0L);
            // Only a positive saved vid leads to a vehicle lookup; 0, the default when none is
            // stored, skips it.
            if (vid > 0) {
                //判断是否是台铃
                FormVehicle formVehicle = FormVehicleDao.getInstance().getVehicleByVid(vid);
                if (formVehicle == null)
                    return;
                // Brands are matched by substring, so any brand text containing one of these names
                // matches.
                if (formVehicle.getBrand().contains("台铃")) {
                    return;
                }
                if (formVehicle.getBrand().contains("雅迪")) {
                    return;
                }
                if (formVehicle.getBrand().contains("爱玛")) {
                    return;
                }
            }
        }
    }

    private class StartThread implements Runnable {

        @Override
        public void run() {
            try {
                // Waits one second before navigating; an interrupt is logged and navigation still
                // goes ahead.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Logger.logError(TAG, e.toString());
            }

            Intent intent = new Intent();
            intent.setClass(StartActivity.this, MainTabFragementActivity.class);

            TaskTracker.getInstance().setTaskState(1);

            startActivity(intent);
            StartActivity.this.finish();
            Logger.logInfo(TAG, "StartThread");
        }
    }

    private void startSplashThread() {
        StartThread start = new StartThread();

        Thread startThread = new Thread(start);
        startThread.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);

        // 不是任务根且由启动器打开时直接关闭
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            // Only a MAIN/LAUNCHER intent is closed; any other intent that reaches a non-root
            // instance continues normally.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }


        // Views are bound only after the duplicate check, so a closed duplicate never binds.
        ButterKnife.bind(this);


        PrefHelper.putString("ip", "https://vehicle-server.example:9443/app/");

        // virtual_tours is forced to false on every launch.
        if (PrefHelper.getBoolean("virtual_tours")) {
            PrefHelper.putBoolean("virtual_tours", false);
        }

        // The brand check runs on the UI thread before the splash thread starts.
        checkLoginVehicle();
        startSplashThread();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The system bar background flag and navigation bar colour need API 21; the light status
        // bar call below runs on all versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = StartActivity.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//5.0以上
            window.setNavigationBarColor(getResources().getColor(R.color.black_start_background));
            StatusBarUtils.setStatusBarColor(StartActivity.this, R.color.transparent);
        }
        StatusBarUtils.setLightStatusBar(StartActivity.this, false);
    }

}
