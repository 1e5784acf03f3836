/*
 * setStatusBarColor resolves a color resource and sets it as the status bar background. It first
 * adds the flag that lets the window draw system bar backgrounds, and it needs API 21.
 * setLightStatusBar toggles one system UI flag and leaves the others as they are; that flag takes
 * effect from API 23. The other methods only forward.
 */
package app.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class StatusBarUtils {

	public static void setStatusBarColor(Activity activity, int colorRes) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
	}

	public static void setColor(Activity activity, int colorRes) {
		setStatusBarColor(activity, colorRes);
	}

	/** dark: dark status bar icons and text, for a light background. */
	public static void setLightStatusBar(Activity activity, boolean dark) {
		View decor = activity.getWindow().getDecorView();
		int flags = decor.getSystemUiVisibility();
		// Setting or clearing only this bit keeps existing flags, such as layout or fullscreen
		// flags, intact.
		decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
				: flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
	}

	public static void setStatusBarLightMode(Activity activity, boolean dark) {
		setLightStatusBar(activity, dark);
	}

	public static void setStatusBarDarkMode(Activity activity, boolean dark) {
		setLightStatusBar(activity, dark);
	}
}
