/*
 * Three names for one call, which passes dir and msg straight to CrashLogWriter.writeText; nothing
 * is added or checked here.
 */
package app.util;

import app.crash.CrashLogWriter;

/**
 * Appends a line to the day's log file in dir (see CrashLogWriter.writeText).
 */
public class ErrorLogUtil {

	public static void log(String dir, String msg) {
		CrashLogWriter.writeText(dir, msg);
	}

	public static void record(String dir, String msg) {
		log(dir, msg);
	}

	public static void writeLog(String dir, String msg) {
		log(dir, msg);
	}
}
