/*
 * Wraps one SharedPreferences file opened by init, sharing a single static reader and editor
 * across all methods. init must run before any other call; until then the getters, put methods,
 * remove and clearAll throw NullPointerException, and only clearSync checks for it. Writes go out
 * asynchronously with apply, except clearSync, which commits synchronously.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * 
 * 简单的用来快速存取SP的帮助类
 *
 */
public class PrefHelper {

	private static SharedPreferences prefs;
	/**
	 * One editor is reused for every write, so all methods share its pending changes until the
	 * next apply or commit.
	 */
	private static SharedPreferences.Editor editor;

	/**
	 * 在使用其他函数之前调用
	 * 
	 * @param context
	 * @param PREF_FILE_NAME
	 */
	@SuppressLint("CommitPrefEdits")
	public static void init(Context context, String PREF_FILE_NAME) {
		prefs = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	/**
	 * editor.clear().commit(); 同步方式
	 */
	public static void clearSync() {

		if (editor != null) {

			editor.clear().commit();

		}
	}

	public static String getString(String key) {
		// A missing key reads as an empty string; getBoolean likewise defaults to false.
		return prefs.getString(key, "");
	}

	public static void remove(String key) {
		editor.remove(key);
		editor.apply();
	}

	public static Map<String, ?> getAll() {
		return prefs.getAll();
	}

	public static void putBoolean(String key, boolean value) {
		editor.putBoolean(key, value).apply();
	}

	public static boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public static void putString(String key, String value) {
		editor.putString(key, value).apply();
	}

	public static void putInt(String key, int value) {
		editor.putInt(key, value).apply();
	}

	public static int getInt(String key, int value) {
		return prefs.getInt(key, value);
	}

	public static void putLong(String key, long value) {
		editor.putLong(key, value).apply();
	}

	public static long getLong(String key, long value) {
		return prefs.getLong(key, value);
	}

	/**
	 * 清空Preference内的所有数据，使用需谨慎
	 */
	public static void clearAll() {
		editor.clear();
		editor.apply();
	}

	public static boolean contains(String key) {
		return prefs.contains(key);
	}
}
