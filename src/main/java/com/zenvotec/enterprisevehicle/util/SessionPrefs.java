/*
 * Keeps login session values in one private SharedPreferences file: a login flag, a user id,
 * tokens with their expiry and refresh values, registration ids and an alias. init must run first,
 * because it opens the file named by the caller and creates the single shared editor. Getters and
 * setters use those fields without a null check; only clear tolerates a missing init. Each setter
 * puts one key and then commits through that editor.
 */
package com.zenvotec.enterprisevehicle.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionPrefs {
	private static final String PREFS_NAME = "YXPrefs";
	private static SharedPreferences prefs;
	private static SharedPreferences.Editor editor;
	private static final boolean DEBUG_FLAG = false;
	
	private static final String KEY_USER_LOGIN = "user_login";
	
	private static final String KEY_USER_ID = "userid";
	
	private static final String KEY_AUTH_TOKEN = "authtoken";
	
	private static final String KEY_REGISTRATION_ID = "registionId";
	
	private static final String KEY_LOGIN_REGISTRATION_ID = "login_registionId";
	
	private static final String KEY_ALIAS = "alias";
	
	private static final String KEY_AUTH_TOKEN_REFRESH = "authtoken_refresh";
	
	private static final String KEY_AUTH_TOKEN_EXPIRE_TIME = "authtoken_expire_time";
	
	
	public static void init(Context context, String prefFile) {
		// MODE_PRIVATE limits the file to this app; calling init again replaces both fields with
		// ones for the new file.
		prefs = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
		editor = prefs.edit();
	}


	public static void clear() {
		if(editor != null) {
			// Removes every key in the file, including keys this class never writes, and commits
			// at once.
			editor.clear();
			editor.commit();
		}
	}

	public static String getAuthToken() {
		// Getters return an empty string, 0 or false when their key is absent.
		return prefs.getString(KEY_AUTH_TOKEN, "");
	}
	
	public static void setAuthToken(String token) {
		editor.putString(KEY_AUTH_TOKEN, token);
		commitString(token);
	}
	
	
	public static String getAuthTokenExpireTime() {
		return prefs.getString(KEY_AUTH_TOKEN_EXPIRE_TIME, "");
	}
	
	public static void setAuthTokenExpireTime(String expireTime) {
		editor.putString(KEY_AUTH_TOKEN_EXPIRE_TIME, expireTime);
		commitString(expireTime);
	}
	
	public static String getAuthTokenRefresh() {
		return prefs.getString(KEY_AUTH_TOKEN_REFRESH, "");
	}
	
	public static void setAuthTokenRefresh(String authTokenRefresh) {
		editor.putString(KEY_AUTH_TOKEN_REFRESH, authTokenRefresh);
		commitString(authTokenRefresh);
	}
	
	
	public static long getUserId() {
		// An absent id reads as 0, the same as a stored 0.
		return prefs.getLong(KEY_USER_ID, 0);
	}
	
	public static void setUserId(long id) {
		editor.putLong(KEY_USER_ID, id);
		commitLong(id);
	}
	
	public static String getRegistrationId() {
		return prefs.getString(KEY_REGISTRATION_ID, "");
	}
	
	public static void setRegistrationId(String registrationId) {
		editor.putString(KEY_REGISTRATION_ID, registrationId);
		commitString(registrationId);
	}
	
	public static String getLoginRegistrationId() {
		return prefs.getString(KEY_LOGIN_REGISTRATION_ID, "");
	}
	
	public static void setLoginRegistrationId(String registrationId) {
		// Stored under a separate key from setRegistrationId, so the two ids are kept
		// independently.
		editor.putString(KEY_LOGIN_REGISTRATION_ID, registrationId);
		commitString(registrationId);
	}
	
	public static String getAlias() {
		return prefs.getString(KEY_ALIAS, "");
	}
	
	public static void setAlias(String alias) {
		editor.putString(KEY_ALIAS, alias);
		commitString(alias);
	}
	
	
	public static boolean isUserLogin() {
		return prefs.getBoolean(KEY_USER_LOGIN, false);
	}
	
	public static void setUserLogin(boolean userLogin) {
		editor.putBoolean(KEY_USER_LOGIN, userLogin);
		commitBoolean(userLogin);
	}
	
	/**
	 * Commits every pending put on the shared editor, writing to storage before returning; the
	 * boolean that commit returns is not passed on.
	 */
	private static void commitString(String val) {
		editor.commit();
	}
	
	private static void commitInt(int val) {
		editor.commit();
	}
	
	private static void commitLong(long val) {
		editor.commit();
	}
	
	private static void commitBoolean(boolean val) {
		editor.commit();
	}
	
	
}
