/*
 * Reports whether a service with the given fully qualified class name is among the first 100
 * running services the ActivityManager returns, logging each class name it checks.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

/**
 * this util is for querying running services
 *
 */
public class ServiceUtil {

	public static boolean isServiceRunning(Context context, String serviceClassName){
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(100)) {
			Log.e("isServiceRunning",service.service.getClassName());
			if (service.service.getClassName().equals(serviceClassName)) {
				return true;
			}
		}
		return false;
	}
	
}
