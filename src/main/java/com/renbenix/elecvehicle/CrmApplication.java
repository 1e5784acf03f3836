/*
 * Sets up the application process. The mini-program SDK and the per-process WebView data directory
 * are set up in every process. Only the main package process goes on to LitePal, the server URLs,
 * an enterprise validity check, the Bluetooth manager, preferences, data directories, crash
 * handling, Bluetooth timers and crash reporting. The static instance and appContext are assigned
 * partway through onCreate, so getApp and getAppContext return null in processes that return
 * early. The enterpriseNetNotValid flag is shared state written by the enterprise callbacks.
 */
package com.renbenix.elecvehicle;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.multidex.MultiDex;

import app.file.FileUtils;
import app.crash.CrashHandler;
import app.crash.Logger;
import app.util.DeviceUtils;
import app.util.PrefHelper;
import app.util.TimeUtils;

import com.renbenix.elecvehicle.config.AppConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.commonvehicle.config.ServerConfig;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.util.AppUtils;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.MenuActionSheetItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.litepal.LitePalApplication;

public class CrmApplication extends LitePalApplication {
    private static CrmApplication instance;
    private static Context appContext;
    private final static String LOG_TAG = CrmApplication.class.getSimpleName();

    /**
     * Set true by the enterprise callbacks when a check fails with the message
     * "NetworkNotValidity", and false on success or other failure messages.
     */
    static boolean enterpriseNetNotValid = false;
    private int initCount;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext so that secondary dex files are loadable
        // before onCreate touches classes in them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        //DCloud
        MenuActionSheetItem item = new MenuActionSheetItem("关闭小程序", "hqdqym");
        // The mini-program SDK is initialized before any process check, so it runs in push and
        // remote processes too, even though they return early below.
        List<MenuActionSheetItem> items = new ArrayList<>();
        items.add(item);
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                // 参数说明：增加胶囊按钮
                .setCapsule(true)
                .setMenuDefFontSize("16px")
                .setMenuDefFontColor("#ff00ff")
                .setMenuDefFontWeight("normal")
                .setMenuActionSheetItems(items)
                // 参数说明：是否允许后台运行小程序
                .setEnableBackground(true)
                .build();
        DCUniMPSDK.getInstance().initialize(this,
                config,
                new AppInitCallback(this));

        //DCloud
        String processName = getProcessName(this);
        // From Android P, processes may not share a WebView data directory, so any process whose
        // name differs from the package name gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!"com.renbenix.elecvehicle".equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // 推送及remote子进程中不重复初始化
        if (processName != null && !TextUtils.isEmpty(processName)) {
            // lastIndexOf > 0 needs the word after the first character; e.g.
            // "com.renbenix.elecvehicle:pushservice" matches, so that process skips the rest of
            // setup.
            boolean isPushProcess = processName.lastIndexOf("pushservice") > 0;
            boolean isRemoteProcess = processName.lastIndexOf("remote") > 0;
            boolean isPushCoreProcess = processName.lastIndexOf("pushcore") > 0;
            if (isPushProcess || isRemoteProcess || isPushCoreProcess) {
                return;
            }
        }


        // Any other process whose name is not exactly the package name, or whose entry cannot be
        // found, stops here before LitePal setup runs.
        if (!isCurrentProcess(getPackageName())) {
            return;
        }

        // LitePalApplication setup runs only in the main package process, because of the returns
        // above.
        super.onCreate();


        // Both server configs get the same base URL before the enterprise check below uses them.
        ServerConfig.setServerUrl("https://vehicle-server.example:9443/app/");
        AppUtils.setServerUrl("https://vehicle-server.example:9443/app/");

        // EnterpriseValidityCallback stores the outcome in enterpriseNetNotValid.
        YXProtocolAPI.checkEnterpriseValidity("YOUR_ENTERPRISE_KEY", this, new EnterpriseValidityCallback(this));

        YXBluetoothManager.init(this);

        // instance and appContext must be assigned before initConfig, which passes appContext to
        // PrefHelper.init and startAllService.
        instance = this;
        appContext = getApplicationContext();
        initConfig();
        initServices();
        initExtras();

        String device_id = DeviceUtils.getDeviceId(this);
        Logger.logInfo(LOG_TAG, "CrmApplication Start" + device_id);

        //腾讯Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);


        // An exception while changing the VM policy is swallowed, so startup still completes.
        try {
            // 使用空的VmPolicy，避免FileUriExposedException
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        } catch (Exception e) {
        }
    }

    /**
     * Initializes the "PrefsSys" preferences first, because the version and date steps right after
     * it read and write through PrefHelper.
     */
    private void initConfig() {

        PrefHelper.init(appContext, "PrefsSys");

        // 记录当前版本号
        String version = PrefHelper.getString("version");

        String versionName = AppConfig.getAppVersionName();

        // The stored version is rewritten only when it differs from the running app's version
        // name.
        if (!version.equals(versionName)) {
            PrefHelper.putString("version", versionName);
        }

        // systemdate is rewritten only when the stored value differs from today's date string from
        // TimeUtils.
        if (!(TimeUtils.getCurrentDate()).equals(PrefHelper.getString("systemdate"))) {
            PrefHelper.putString("systemdate", TimeUtils.getCurrentDate());
        }
        createDir();

        CrashHandler ch = CrashHandler.getInstance();
        ch.init(this);

        // Bluetooth timers are set up after crash handling is in place.
        BluetoothService.getInstance().initTimers();
        startAllService(appContext);
    }

    /**
     * Creates the data, image, crash, log and update directories and sets each one to mode 777.
     */
    public void createDir() {
        FileUtils.mkdirs2(AppConfig.APP_DATA_DIR);
        FileUtils.chmod("777", AppConfig.APP_DATA_DIR);

        FileUtils.mkdirs2(AppConfig.IMAGE_DIR);
        FileUtils.chmod("777", AppConfig.IMAGE_DIR);

        FileUtils.mkdirs2(AppConfig.CRASH_DIR);
        FileUtils.chmod("777", AppConfig.CRASH_DIR);

        FileUtils.mkdirs2(AppConfig.LOG_DIR);
        FileUtils.chmod("777", AppConfig.LOG_DIR);

        FileUtils.mkdirs2(AppConfig.UPDATE_DIR);
        FileUtils.chmod("777", AppConfig.UPDATE_DIR);

    }

    private void initServices() {
        DeviceUtils.initScreenMetrics(this);
        // hands FileUtils the context that writeInternalFile writes through
        new FileUtils(this);


    }

    public static CrmApplication getApp() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        Logger.logInfo(LOG_TAG, "onLowMemory");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        Logger.logInfo(LOG_TAG, "onTerminate");
    }

    public void startAllService(Context c) {
    }

    /**
     * The Bluetooth service is stopped first, because killProcess ends this process at once, with
     * no further lifecycle callbacks.
     */
    public void exitApp() {
        BluetoothService.getInstance().stop();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Finds the entry for this pid among the running processes and compares its name exactly with
     * processName. Returns false when ActivityManager is missing, the list is null, or no entry
     * has this pid.
     */
    private boolean isCurrentProcess(String processName) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) return false;
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        ActivityManager.RunningAppProcessInfo myProcess = null;
        if (procInfos != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = procInfos.iterator();

            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo appProcess = iterator.next();
                Logger.logInfo("ProcessCheck", "process=" + appProcess.processName + " pid=" + appProcess.pid);
                if (appProcess.pid == pid) {
                    myProcess = appProcess;
                    break;
                }
            }
        }

        if (myProcess == null) {
            Logger.logInfo("ProcessCheck", "Could not find running process for %d" + pid);
            return false;
        } else {
            return myProcess.processName.equals(processName);
        }
    }

    /**
     * Scans up to 20 running tasks and returns the first top activity whose class name contains
     * "com.renbenix.". Returns null when none matches.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private String getTopActivityName() {
        List<ActivityManager.RunningTaskInfo> taskInfo = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningTasks(20);
        if (taskInfo != null) {
            for (int i = 0; i < taskInfo.size(); i++) {
                String topActivityName = taskInfo.get(i).topActivity.getClassName();
                if (topActivityName.contains("com.renbenix.")) {
                    return topActivityName;
                }
            }
        }
        return null;
    }

    private void initExtras() {
    }

    /**
     * Returns the process name of the entry whose pid equals this process's pid, or null when
     * ActivityManager is unavailable or no entry matches.
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) return null;
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * The field itself is package-visible: EnterpriseValidityCallback writes it directly, while
     * EnterpriseCheckCallback goes through the setter below.
     */
    public static boolean isEnterpriseNetNotValid() {
        return enterpriseNetNotValid;
    }

    public static void setIsEnterpriseNetNotValid(boolean enterpriseNetNotValid) {
        CrmApplication.enterpriseNetNotValid = enterpriseNetNotValid;
    }
}
