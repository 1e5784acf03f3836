/*
 * Wraps android.util.Log with a switch. Each method ignores null messages and writes at its level
 * only when forceLog is on or when debug mode is on; debug mode is read once from Config.mIsDebug
 * at class load. debug is a copy of debugFlag, so logVerbose and logVerbose2 behave the same.
 */
package app.crash;

import android.util.Log;

import com.yx.framework.common.Config;

public class Logger {
	private static final boolean debugFlag;
	private static boolean forceLog = false;
	static {
		debugFlag = Config.mIsDebug;
	}

	private static final boolean debug;
	static {
		debug = debugFlag;
	}

	public static void logError(String tag, String msg) {
		if (msg == null) {
			return;
		}
		if (debug || forceLog) {
			Log.e(tag, msg);
		}
	}

	public static void logVerbose(String tag, String msg) {
		if (msg == null) {
			return;
		}
		if (debugFlag || forceLog) {
			Log.v(tag, msg);
		}
	}

	public static void logVerbose2(String tag, String msg) {
		if (msg == null) {
			return;
		}
		if (debug || forceLog) {
			Log.v(tag, msg);
		}
	}

	public static void logWarn(String tag, String msg) {
		if (msg == null) {
			return;
		}
		if (debug || forceLog) {
			Log.w(tag, msg);
		}
	}

	public static void logDebug(String tag, String msg) {
		if (msg == null) {
			return;
		}
		if (debug || forceLog) {
			Log.d(tag, msg);
		}
	}

	public static void logInfo(String tag, String msg) {
		if (msg == null) {
			return;
		}
		if (debug || forceLog) {
			Log.i(tag, msg);
		}
	}

	public static void noop() {
	}
}
