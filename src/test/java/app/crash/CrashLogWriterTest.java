/*
 * Checks that ErrorLogUtil.log and CrashLogWriter.writeText both append to the same day file under
 * LOG_DIR, and that writeCrashLog writes an exception's description to a new file under CRASH_DIR
 * and returns that file's name.
 */
package app.crash;

import static org.junit.Assert.assertTrue;

import com.renbenix.elecvehicle.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import app.util.ErrorLogUtil;
import app.util.TimeUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = org.litepal.LitePalApplication.class)
public class CrashLogWriterTest {

    @Test
    public void logLinesAndCrashesAreWrittenUnderTheAppDirectories() throws Exception {
        ErrorLogUtil.log(AppConfig.LOG_DIR, "installApk");
        CrashLogWriter.writeText(AppConfig.LOG_DIR, "second line");
        // The day file is named by TimeUtils.getDateString() plus .txt, so both writes must land
        // in it.
        String log = new String(Files.readAllBytes(new File(AppConfig.LOG_DIR + TimeUtils.getDateString() + ".txt").toPath()), "UTF-8");
        assertTrue(log.contains("installApk") && log.contains("second line"));

        // The returned name is relative to CRASH_DIR.
        String name = CrashLogWriter.writeCrashLog(AppConfig.CRASH_DIR, new IllegalStateException("boom"));
        String crash = new String(Files.readAllBytes(new File(AppConfig.CRASH_DIR + name).toPath()), "UTF-8");
        assertTrue(crash.contains("IllegalStateException: boom"));
    }
}
