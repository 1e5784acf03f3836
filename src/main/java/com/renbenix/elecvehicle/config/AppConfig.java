/*
 * Builds the app's storage paths from the external storage root plus "/elecvehicle/", once, when
 * the class loads. getAppVersionName reads the installed version name from the package manager.
 */
package com.renbenix.elecvehicle.config;

import android.content.pm.PackageManager;
import android.os.Environment;

import org.litepal.LitePalApplication;

/**
 * The app's directories (each ends with a separator, as the writers append file names to it)
 * and its version.
 */
public class AppConfig {

    /** The app's private data (shared_prefs, databases). */
    public static final String FILE_BASE_DIR = "/data/data/com.renbenix.elecvehicle";

    /**
     * getExternalStorageDirectory is read at class load, so every path below is fixed for the life
     * of the process.
     */
    public static final String APP_DATA_DIR = Environment.getExternalStorageDirectory().getPath() + "/elecvehicle/";
    public static final String IMAGE_DIR = APP_DATA_DIR + "image/";
    public static final String CRASH_DIR = APP_DATA_DIR + "crash/";
    public static final String LOG_DIR = APP_DATA_DIR + "log/";
    public static final String UPDATE_DIR = APP_DATA_DIR + "update/";
    /** The safety-education mini-program package: where DownloadTask puts it. */
    public static final String SAFEEDU_DIR = UPDATE_DIR;

    /** The log directories the login and invite-code steps write their lines to. */
    public static final String LOG_TAG = LOG_DIR;
    public static final String MESSAGE_ID_KEY = LOG_DIR;

    /**
     * Looks this package up in the PackageManager. An empty string is returned when the lookup
     * throws NameNotFoundException.
     */
    public static String getAppVersionName() {
        try {
            return LitePalApplication.getContext().getPackageManager()
                    .getPackageInfo(LitePalApplication.getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
