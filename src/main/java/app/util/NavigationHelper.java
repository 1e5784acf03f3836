/*
 * navigateTo builds a navi URI with this app's package as the source and the given coordinates. It
 * restricts the intent to one package, so no chooser appears. When that package is not installed,
 * startActivity throws, and a short toast is shown instead.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Starts route guidance to a point (GCJ-02) in the Amap app.
 */
public class NavigationHelper {

	private final Activity activity;

	public NavigationHelper(Activity activity) {
		this.activity = activity;
	}

	public void navigateTo(double lat, double lon) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="
				+ activity.getPackageName() + "&lat=" + lat + "&lon=" + lon + "&dev=0"));
		intent.setPackage("com.autonavi.minimap");
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "请先安装高德地图", Toast.LENGTH_SHORT).show();
		}
	}
}
