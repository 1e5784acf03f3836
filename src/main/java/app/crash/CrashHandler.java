/*
 * Installs a process-wide uncaught-exception handler. On a crash it writes the stack trace to a
 * crash folder under the app's external documents directory, shows a toast from a separate thread,
 * waits three seconds and then kills the process. getInstance must be followed by init before the
 * handler is active, because init stores the context and directory that uncaughtException and the
 * toast thread read.
 */
package app.crash;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

import app.file.FileUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "CrashExceptionHandler";

	private static CrashHandler instance;

	private Thread.UncaughtExceptionHandler defaultHandler;

	Context context;
	public String crashDir;

	/**
	 * Falls back to an empty string when getExternalFilesDir returns null.
	 */
	private String getDocumentsPath() {
		File documents = context
				.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);

		if (documents != null) {
			return documents.getPath();
		}

		return "";
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {

		FileUtils.mkdirs2(crashDir + "/crash/");
		if (!handleCrash(crashDir + "/crash/", throwable)
				&& defaultHandler != null) {
			defaultHandler.uncaughtException(thread, throwable);
		} else {
			try {
				// The pause gives the toast thread time to appear before the process is killed.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				Log.e(TAG, "error : ", e);
			}
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}

	}

	private CrashHandler() {
	}

	/** Returns this singleton instance of the CrashHandler. */
	public static CrashHandler getInstance() {
		// Lazy creation is unsynchronized, so the first call should come from a single thread.
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	/** Initializes the instance with application and a default handler. */
	public void init(Context appContext) {
		context = appContext;
		crashDir = getDocumentsPath();
		// The previous default handler is kept before this object replaces it.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	private boolean handleCrash(String dir, Throwable throwable) {
		if (throwable == null) {
			return true;
		} else {
			new ErrorToastThread(this).start();
		}

		CrashLogWriter.writeCrashLog(dir, throwable);
		return true;
	}
}
