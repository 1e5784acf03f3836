/*
 * Counts taps in a counter kept on the activity and, on the fifth, copies the PrefsSys.xml
 * preferences file and the elecvehicle.db database from the app's file base directory into the app
 * data directory, reporting by toast.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import app.file.FileUtils;

import com.renbenix.elecvehicle.config.AppConfig;
import com.yx.framework.views.ClickListener;

import java.io.File;
import java.io.IOException;

class CopyDataClickListener extends ClickListener {
    final AboutUsActivity activity;

    CopyDataClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The counter is a field of the activity, so it survives between clicks; taps one to four
        // only increment it.
        activity.state++;
        if (activity.state >= 5) {
            String toDir = AppConfig.APP_DATA_DIR + File.separator;
            File dir = new File(toDir);
            // The target directory is created first so the copies below have somewhere to land.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String fromFile = AppConfig.FILE_BASE_DIR + File.separator + "shared_prefs" + File.separator + "PrefsSys.xml";
            try {
                boolean result = FileUtils.copyFile(fromFile, toDir + "PrefsSys.xml");
                if (result) {
                    activity.toast("拷贝PrefsSys成功");
                } else {
                    activity.toast("拷贝PrefsSys失败");
                }
            } catch (IOException e) {
                activity.toast("拷贝PrefsSys失败");
            }

            fromFile = AppConfig.FILE_BASE_DIR + File.separator + "databases" + File.separator +
                    "elecvehicle.db";
            try {
                // Unlike the preferences copy, this one toasts only on success: a false result or
                // an IOException passes silently.
                boolean result = FileUtils.copyFile(fromFile, toDir + "elecvehicle.db");
                if (result) {
                    activity.toast("拷贝数据库成功");
                }
            } catch (IOException e) {
            }

            // Resetting to zero means five more taps are needed before the next copy.
            activity.state = 0;
        }
    }
}
